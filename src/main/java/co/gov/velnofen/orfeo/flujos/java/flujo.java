/*
 * Keeps a flow's name, its term and two tables: nodes keyed by their name and edges keyed by their
 * integer id. Nodes and edges enter one at a time, or in bulk through the four-argument
 * constructor, and a repeated key replaces the earlier entry. toXml writes the name as the
 * description, then every node's XML, then every edge's XML, inside one flujo element.
 */
package co.gov.velnofen.orfeo.flujos.java;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class flujo {

	private String nombre = new String();
	private int termino = -1;
	private Hashtable nodos = new Hashtable();
	private Hashtable aristas = new Hashtable();

	public flujo() {
		nombre = "flujo_uno";
	}

	public flujo(String nombre) {
		this.nombre = nombre;
	}

	public flujo(String nombre, int terminos) {
		this.nombre = nombre;
		this.termino = terminos;
	}

	/**
	 * Validates the name and term first, so a blank name or a term below -1 throws before any node
	 * or edge is loaded.
	 */
	public flujo(String nombre, int terminos, Vector nodos, Vector aristas)
			throws Exception {
		try {
			this.setNombre(nombre);
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		try {
			this.setTermino(terminos);
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		this.construirFlujo(nodos, aristas);
	}

	private void construirFlujo(Vector nodos, Vector arist) {
		if (!nodos.isEmpty()) {
			Enumeration elementos = nodos.elements();
			while (elementos.hasMoreElements()) {
				nodo nod = (nodo) elementos.nextElement();
				this.nodos.put(nod.getNombre(), nod);
			}
		}
		if (!arist.isEmpty()) {
			Enumeration elementos = arist.elements();
			while (elementos.hasMoreElements()) {
				aristas ar = (aristas) elementos.nextElement();
				this.aristas.put(new Integer(ar.getId()), ar);
			}
		}
	}

	public void adicionarNodo(nodo nuevNodo) {
		this.nodos.put(nuevNodo.getNombre(), nuevNodo);
	}

	/**
	 * A name not in the table makes the lookup return null, and reading its id then throws
	 * NullPointerException.
	 */
	public int getIdNodo(String nombre) {
		nodo nd = (nodo) this.nodos.get(nombre);
		System.out.println(nombre);
		return nd.getId();
	}

	public void eliminarNodo(String nombre) {
		if (!this.nodos.isEmpty()) {
			this.nodos.remove(nombre);
		}
	}

	public void adicionarArista(aristas ar) {
		this.aristas.put(new Integer(ar.getId()), ar);
	}

	public nodo getNodo(String clave) {
		return (nodo) this.nodos.get(clave);
	}

	/**
	 * Removes the old key before storing under the node's current name, so a renamed node moves to
	 * its new key rather than leaving two entries.
	 */
	public void setNodo(String nombre, nodo Actualizado) {
		this.nodos.remove(nombre);
		this.nodos.put(Actualizado.getNombre(), Actualizado);
	}

	public void eliminarArista(int id) {
		this.aristas.remove(new Integer(id));
	}

	public void setTermino(int termino) throws Exception {
		// -1 is accepted, matching the default that means no term is set; -2 or lower throws.
		if (termino < -1) {
			throw new Exception(
					"los termino no aceptan valores menores a cero");
		} else {
			this.termino = termino;
		}
	}

	public int getTermino() {
		return termino;
	}

	public void setNombre(String nombre) throws Exception {
		// Whitespace-only names are rejected too, since the check trims first; a null name throws
		// NullPointerException.
		if (nombre.trim().equals("")) {
			throw new Exception("el Flujo debe poseer un nombre");
		} else {
			this.nombre = nombre;
		}
	}

	public String getNombre() {
		return nombre;
	}

	public String toXml() {
		String salida = new StringBuffer("<flujo>")
				.append("<descripcion>").append(nombre).append("</descripcion>")
				.toString();
		if (!nodos.isEmpty()) {
			Enumeration elementos = nodos.elements();
			while (elementos.hasMoreElements()) {
				nodo nod = (nodo) elementos.nextElement();
				salida = salida + nod.toXml();
			}
		}
		if (!aristas.isEmpty()) {
			Enumeration elementos = aristas.elements();
			while (elementos.hasMoreElements()) {
				aristas ar = (aristas) elementos.nextElement();
				salida = salida + ar.toXml();
			}
		}
		salida = salida + "</flujo>";
		return salida;
	}
	
	public int getNumNodos(){
		return this.nodos.size();
	}
	
	public int getNumAristas(){
		return this.aristas.size();
	}
}
