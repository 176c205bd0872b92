package co.gov.velnofen.orfeo.flujos.java;

/**
 * Una fila de la lista: la clave y el valor que construirLista obtiene
 * de la cadena.
 *
 */
class elemento {
	
	private int clave;
	
	private String valor;
	
	public elemento(int clave, String valor){
		this.clave = clave;
		this.valor = valor;
	}
	
	//Getters..
	public int getClave() {
		return clave;
	}

	public String getValor() {
		return valor;
	}
}// fin de la clase elemento
