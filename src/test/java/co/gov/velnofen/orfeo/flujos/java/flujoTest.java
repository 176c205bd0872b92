/*
 * Builds flows directly, without any window. The tests check the exact XML and that invalid names
 * and terms are rejected.
 */
package co.gov.velnofen.orfeo.flujos.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

public class flujoTest {

	@Test
	public void escribeEtapasConectoresYVariablesEnXml() throws Exception {
		flujo f = new flujo("Radicacion");
		f.adicionarNodo(new nodo(1, "Radicar"));
		nodo archivar = new nodo(2, "Archivar");
		archivar.setTermino(5);
		f.adicionarNodo(archivar);
		aristas a = new aristas(1, 1, 2);
		a.adicionarVariable(new variables(7, "Folios"));
		f.adicionarArista(a);
		// Stages come first, then connectors, each in insertion order. A connector's unset fields
		// print -1, 0 or false, and its variables are nested inside it.
		assertEquals("<flujo><descripcion>Radicacion</descripcion>"
				+ "<nodo id=\"1\"><nombre>Radicar</nombre><termino>-1</termino></nodo>"
				+ "<nodo id=\"2\"><nombre>Archivar</nombre><termino>5</termino></nodo>"
				+ "<arista id=\"1\"><termino>-1</termino><proceso>0</proceso><origen>1</origen><destino>2</destino>"
				+ "<diasminimo>-1</diasminimo><diasmaximo>-1</diasmaximo><automatico>false</automatico>"
				+ "<tipificacion>false</tipificacion>"
				+ "<variable id=\"7\"><etiqueta>Folios</etiqueta></variable></arista></flujo>", f.toXml());
		// un lector de xml acepta la salida
		DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(f.toXml())));
	}

	@Test
	public void rechazaNombreVacioYTerminoNegativo() {
		flujo f = new flujo();
		try {
			f.setNombre("  ");
			fail();
		} catch (Exception e) {
			assertEquals("el Flujo debe poseer un nombre", e.getMessage());
		}
		try {
			f.setTermino(-2);
			fail();
		} catch (Exception e) {
			assertEquals("los termino no aceptan valores menores a cero", e.getMessage());
		}
		// After both rejections, the default name "flujo_uno" and the default term -1 are
		// unchanged.
		assertEquals("flujo_uno", f.getNombre());
		assertEquals(-1, f.getTermino());
	}
}
