package co.gov.velnofen.orfeo.flujos.java;

import java.util.Stack;

/**
 * Esta clase controlara los redos y los undo una vez en la aplicación.
 * 
 *
 */
class controlaFlujo {
	

	/**
	 * Flujo por el que se esta trabajando en la actualidad
	 */
	private flujo nuevo;
	
	/**
	 * mantener ciertos cortes, desde donde se estaba trabajando 
	 */
	private Stack cacheUndo;
	
	/** 
	 * mantener ciertos copiados desde donde se estaba trabajando
	 */
	private Stack cacheRedo;
	
	/**
	 * la gui desde donde se esta trabajando
	 */
	private editorFlujos gui;
	
	/**
	 * Both stacks start empty. Undo and redo only move entries from one stack to the other.
	 */
	public controlaFlujo(flujo nuevo, editorFlujos ed){
		this.nuevo = nuevo;
		this.cacheUndo = new Stack();
		this.cacheRedo = new Stack();
		this.gui = ed;
	}
	/**
	 * Deshace el ultimo cambio, pasandolo a la pila de redo
	 * 
	 */
	public void undo(){
		// With an empty undo stack, both the stacks and the current flow stay unchanged.
		if(!cacheUndo.empty()){
			this.cacheRedo.push(cacheUndo.pop());
			this.nuevo= (flujo) cacheRedo.peek();
		}	
	}
	
	/**
	 * Rehace el ultimo cambio deshecho, pasandolo a la pila de undo
	 * 
	 */
	public void redo(){
		if(!cacheRedo.empty()){
			this.cacheUndo.push(cacheRedo.pop());
			this.nuevo= (flujo) cacheUndo.peek();
		}
	}
	
	/**
	 * Elimina del flujo el nodo con el nombre dado
	 * 
	 * @param nombre Corresponde al nombre del nodo que se quiere eliminar
	 */
	public void remover(String nombre){
		// Nodes are looked up by name, and an unknown name is ignored.
		this.nuevo.eliminarNodo(nombre);
	}
	
	public void actualizaArista(int id){
		System.out.println(new StringBuffer("ActualizaArista con Id").append(id).toString());
		
	}
	
	public void actualizaNodo(int id){
		System.out.println(new StringBuffer("ActualizaNodo con Id").append(id).toString());
		
	}
	
	public String getNumNodos(){
		// The count is returned as text, for example 4 nodes gives "4".
		return new Integer(this.nuevo.getNumNodos()).toString();
	}
	public String getNumAristas(){
		return new Integer(this.nuevo.getNumAristas()).toString();
	}
}
