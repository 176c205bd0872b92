package co.gov.velnofen.orfeo.flujos.java;

import java.util.Vector;

/**
 * 
 * Esta clase va a convertir cadenas en vectores, la
 * idea es enviar parametros los cuales se cargaran
 * en objetos que verifiquen tal estructura, posteriormente
 * cargar estos vectores, en las diferentes cadenas que la soliciten
 * 
 * 
 * lista l = new lista("cadena|valor|cadena|valor", Numero de elementos por fila, separador);
 * Vector v = l.construirLista();
 * 
 *
 */
public class lista {
	
	/**
	 * aquella cadena obtenida que indique la lista la cual debe ser transformada
	 */
	private String lista;
	
	/**
	 * el numero de parametros por fila debe ser al menos 1
	 * para carga una cadena |valor|
	 * o soportar al menos 2 para una cadena |cadena|valor|
	 */
	private int numParametros;
	
	/**
	 * la lista que se agregara, como separador debe pintarse
	 */
	private String separador;
	
	/**
	 * Default is two fields per row separated by "-". With no list set, construirLista returns an
	 * empty vector.
	 */
	public lista(){
		this.numParametros = 2;
		this.separador = "-";
	}
	
	public lista(String lista){
		this.lista = lista;
		this.numParametros =2;
		this.separador = "-";
	}
	
	public lista(String lista, int numParametros, String separador){
		this.lista = lista;
		this.numParametros = numParametros;
		this.separador = separador;
	}
	
	/**
	 * Mediante este metodo se permite la creación pertinente
	 * de una lista con separadores con el fin de poder convertirla
	 * en un vector.
	 * 
	 * @return el vector que contiene los valores de la lista, cada elemento es un elemento
	 * @throws Exception
	 */
	public Vector construirLista() throws Exception{
		Vector elementos = new Vector(); // contiene el control de cada uno de los elementos
		int clave = 0;
		if(this.lista!= null){
			String valor = "";
			elementos = new Vector(); // el objeto principal pues no contiene nada
			// Splits on a literal '|'. String.split drops trailing empty fields, which changes the
			// field count.
			String []aux = this.lista.split("\\|");
			
			//1-los parametros hallados corresponden a los y si no son va a tocar separar en multiples elementos
			if(aux.length % this.numParametros != 0){
				throw new Exception("los parametros no corresponden a un valor Correcto");
			}
			//2- recorro cada peldaño donde hay un numParametros por fila.
			 for (int i = 0; i < aux.length; i+=this.numParametros) {
				 // este indice es el peldaño;
				 // el j definira cada uno de los elemetnos del vector, para conoberlo nada mas debo verificar que sea primero
				 valor ="";
				for(int j =i;j< i+numParametros;j++){
					//el primer valor solo puede ser un número, para ello verificare si este lo es, sino pues se le asigna el nuevo indice
					
					if(i==j){//dejo el primer valor.
						//si no es un entero, la clave es la posicion en el vector y el texto pasa al valor
						try {
							// A numeric first field becomes the key. Otherwise the key is the
							// current vector size and the text starts the value.
							clave = Integer.parseInt(aux[j]);
						} catch (Exception e) {
							clave = elementos.size();
							valor = valor + aux[j];
						}
					}else {
						// Each later field appends a space, the field, a space and the separator.
						valor = valor + " "+aux[j] + " "+separador;
					}// fin else
				}// fin segundo for
				
				 // Drops the last character, the trailing separator. For example, "1|Radicar" with
				 // "-" gives key 1 and value " Radicar ". A row of one field has no separator.
				 elementos.add(new elemento(clave,(numParametros > 1 ? valor.substring(0, valor.length()-1) : valor)));
				 
			 }// fin for
		}
		return elementos;
	}
	
	//Setters ...
	public void setLista(String lista) {
		this.lista = lista;
	}
	
	//Getters..
	public String getLista() {
		return lista;
	}
	/**
	 * Must be at least 1, because the row size is used as a modulo divisor.
	 */
	public void setIndice(int indice) throws Exception {
		if(indice <1){
			throw new Exception("el indice debe ser un número pósitivo");
		}else {
			this.numParametros = indice;
		}
		
	}
	public int getIndice() {
		return numParametros;
	}
	public void setSeparador(String separador) {
		this.separador = separador;
	}
	public String getSeparador() {
		return separador;
	}
}//fin clase lista
