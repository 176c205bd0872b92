package co.gov.velnofen.orfeo.flujos.java;

/**
 * Etapa del flujo, se identifica por su id y se guarda en el flujo
 * por su nombre. El grafo muestra la etapa por su nombre.
 *
 */
public class nodo {
	/**
	 * identificador de la etapa
	 */
	private int id;
	
	/**
	 * nombre de la etapa
	 */
	private String nombre;
	
	/**
	 * Dias de termino de la etapa, -1 significa que no se ha dado ninguno
	 */
	private int termino = -1;
	
	public nodo(int id, String nombre){
		this.id = id;
		this.nombre = nombre;
	}
	
	//getters...
	
	public int getId() {
		return id;
	}

	public String getNombre() {
		return nombre;
	}

	public int getTermino() {
		return termino;
	}
	
	//Setters...
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setTermino(int termino) {
		this.termino = termino;
	}
	
	/**
	 * El grafo dibuja la etapa con este texto.
	 */
	public String toString(){
		return nombre;
	}
	
	public String toXml(){
		return new StringBuffer("<nodo id=\"")
		.append(id).append("\">")
		.append("<nombre>").append(nombre).append("</nombre>")
		.append("<termino>").append(termino).append("</termino>")
		.append("</nodo>").toString();
	}
}// fin de la clase nodo
