package co.gov.velnofen.orfeo.flujos.java;

/**
 * Variable que se anexa a una arista, se construye con una fila
 * de la lista de variables: su clave y su texto, que es la etiqueta.
 *
 */
class variables {
	/**
	 * la clave de la variable en la lista
	 */
	private int id;
	
	/**
	 * el texto de la variable, una arista no repite etiquetas
	 */
	private String etiqueta;
	
	public variables(int id, String etiqueta){
		this.id = id;
		this.etiqueta = etiqueta;
	}
	
	public String getEtiqueta() {
		return etiqueta;
	}
	
	public String toXml(){
		return new StringBuffer("<variable id=\"")
		.append(id).append("\">")
		.append("<etiqueta>").append(etiqueta).append("</etiqueta>")
		.append("</variable>").toString();
	}
}// fin de la clase variables
