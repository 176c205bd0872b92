/*
 * Holds one edge of a flow between two numeric node ids. Each edge carries a term, a process,
 * minimum and maximum days, an automatic-change flag, four optional typing codes and a table of
 * variables keyed by label. The constructor chosen decides which fields are set: only the
 * twelve-argument one turns typing on, and the others leave the day fields at -1 unless given.
 * Variables enter through adicionarVariable, which refuses repeated labels. toXml writes every
 * field, then the typing block and each variable's own XML, into one arista element.
 */
package co.gov.velnofen.orfeo.flujos.java;

import java.util.Enumeration;
import java.util.Hashtable;

 class aristas {
	/**
	 * El id de la arista viene a ser el nombre 
	 */
	private int id;
	
	/**
	 * El numero de dias que dura desde un nodo a otro
	 */
	private int diasTermino = -1;
	
	/**
	 * el proceso de la arista
	 */
	private int proceso=0;
	
	/**
	 * el nodo origen de donde inicia la arista
	 */
	private int nodoOrigen; 
	
	/**
	 * el nodo destino hacia donde va la arista
	 */
	private int nodoDestino;
	
	/**
	 * El dia mínimo para un destino
	 */
	private int diasMinimo= -1;
	
	/**
	 * el dia maximo para un destino
	 */
	private int diasMaximo= -1;
	
	/**
	 * campo de tipificacion de la transicion
	 */
	private int trad=0;
	
	/**
	 * campo de tipificacion de la transicion
	 */
	private int srd=0;
	
	/**
	 * campo de tipificacion de la transicion
	 */
	private int sbrd=0;
	
	/**
	 * campo de tipificacion de la transicion
	 */
	private int tpr=0;
	
	/**
	 * Set true only by the twelve-argument constructor; it decides whether toXml writes the tpr,
	 * trad, srd and sbrd elements.
	 */
	private boolean tipificacion = false;
	private boolean cambioAutomatico = false;
	
	/**
	 * Maps each variable's label to the variable object, so one label can be attached at most
	 * once.
	 */
	private Hashtable vars = new Hashtable();
	
	public aristas() {
		this.id = 0;
		this.diasTermino = -1;
		this.nodoOrigen = 0;
		this.nodoDestino = 0;
	}
	
	public aristas(int id, int origen, int destino){
		this.id = id;
		this.diasTermino = -1;
		this.nodoOrigen = origen;
		this.nodoDestino = destino;
	}
	
	public aristas(int id, int origen, int destino, int termino, int proceso, int dMin, int dMax, boolean automatico){
		this.id = id;
		this.diasTermino = termino;
		this.proceso = proceso;
		this.nodoOrigen = origen;
		this.nodoDestino = destino;
		this.diasMaximo = dMax;
		this.diasMinimo = dMin;
		cambioAutomatico = automatico;
	}
	/**
	 * The typing codes arrive as sbrd, tpr, srd, trad, an order unlike the one toXml writes them
	 * in (tpr, trad, srd, sbrd), so callers must match this parameter list.
	 */
	public aristas(int id, int origen, int destino, int termino, int proceso, int dMin, int dMax,int sbrd, int tpr, int srd, int trad, boolean automatico){
		this.id = id;
		this.diasTermino = termino;
		this.proceso = proceso;
		this.diasMaximo = dMax;
		this.diasMinimo = dMin;
		this.nodoOrigen = origen;
		this.nodoDestino = destino;
		this.sbrd =sbrd;
		this.srd = srd;
		this.tpr = tpr;
		this.trad = trad;
		this.tipificacion = true;
		this.cambioAutomatico = automatico;
	} 

	//getters...
	
	public int getId() {
		return id;
	}

	public int getTermino() {
		return diasTermino;
	}

	public int getProceso() {
		return proceso;
	}

	public int getDiasMinimo() {
		return diasMinimo;
	}

	public int getDiasMaximo() {
		return diasMaximo;
	}
	
	//Setters...
	public void setTermino(int termino) {
		this.diasTermino = termino;
	}

	public void setProceso(int proceso) {
		this.proceso = proceso;
	}

	public void setDiasMinimo(int diasMinimo) {
		this.diasMinimo = diasMinimo;
	}

	public void setOrigen(int origen) {
		this.nodoOrigen = origen;
	}

	public void setDestino(int destino) {
		this.nodoDestino = destino;
	}
	
	private boolean perteneceVariableArista(String etiqueta){
		return vars.containsKey(etiqueta);
	}
	
	/**
	 * A label already in the table throws instead of replacing the stored variable, which stays as
	 * it was.
	 */
	public void adicionarVariable(variables variable) throws Exception{
		if(!perteneceVariableArista(variable.getEtiqueta())){
			vars.put(variable.getEtiqueta(), variable);
		}else {
			throw new Exception("La variable ya ha sido asignada a la Arista Verifique e intente nuevamente");						
		}	
	}
	
	public void eliminarVariable(String etiqueta){
		if(!vars.isEmpty()){
			vars.remove(etiqueta);
		}
	}
	
	/**
	 * Returns an empty string when typing is off, so toXml appends nothing for it.
	 */
	private String eventoTipificacion(boolean tipificacion){
		String salida = new String();
		if(tipificacion){
			salida = new StringBuffer("<tpr>")
			.append(tpr).append("</tpr>")
			.append("<trad>").append(trad).append("</trad>")
			.append("<srd>").append(srd).append("</srd>")
			.append("<sbrd>").append(sbrd).append("</sbrd>")
			.toString();
		}
		return salida;
	}
	
	public boolean esDestino(int nodo){
		if(nodoDestino ==nodo){
			return true;
		}else {
			return false;
		}
	}
	 public boolean esOrigen(int nodo){
		 if(nodoOrigen == nodo){
			 return true;
		 }else {
		 return false;
		 }
	 }
	
	/**
	 * Concatenates each variable's XML in the table's enumeration order, which is not guaranteed
	 * to be the order they were added; an empty table gives an empty string.
	 */
	private String variablesXml(){
		String salida = new String();
		if(!vars.isEmpty()){
			Enumeration elementos = vars.elements();
			while(elementos.hasMoreElements()){
				variables objeto = (variables)elementos.nextElement();
				salida = salida+objeto.toXml();
			}
			return salida;
		}else {
			return salida;
		}
	}
	
	public String toXml(){
		// A node id of zero or less is written as an empty element; for example origin 1 and
		// destination 0 give <origen>1</origen><destino></destino>.
		String origen = nodoOrigen>0?Integer.toString(nodoOrigen):new String();
		String destino = nodoDestino>0?Integer.toString(nodoDestino):new String();
		return new StringBuffer("<arista id=\"")
		.append(id).append("\">")
		.append("<termino>").append(diasTermino).append("</termino>")
		.append("<proceso>").append(proceso).append("</proceso>")
		.append("<origen>").append(origen).append("</origen>")
		.append("<destino>").append(destino).append("</destino>")
		.append("<diasminimo>").append(diasMinimo).append("</diasminimo>")
		.append("<diasmaximo>").append(diasMaximo).append("</diasmaximo>")
		.append("<automatico>").append(cambioAutomatico).append("</automatico>")
		.append("<tipificacion>").append(tipificacion).append("</tipificacion>")
		.append(eventoTipificacion(tipificacion))
		.append(variablesXml())
		.append("</arista>").toString();
	}

}// fin de la clase aristas
