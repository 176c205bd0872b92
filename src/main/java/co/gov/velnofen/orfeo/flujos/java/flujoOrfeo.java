package co.gov.velnofen.orfeo.flujos.java;

import org.jgraph.JGraph;

public class flujoOrfeo extends JGraph {
	
	/**
	 * Once connected, edges cannot be cloned or disconnected.
	 */
	public flujoOrfeo(){
	/**
	 * Aqui se define el modelo del grafo
	 */
		super();
		// This model refuses edges whose two ends are the same port or a null port.
		this.setModel(new modelo());
		
		/**
		 * Aqui se muestran los puertos donde se pueden unir las lineas
		 */
		this.setPortsVisible(true);
		
		// habilita la rejilla sobre la que se ubican las etapas
		this.setGridEnabled(true);
		
		// define el tamaño de la rejilla
		this.setGridSize(8.0);
		// define la tolerancia para seleccionar una celda
		this.setTolerance(2);
		// al interrumpir la edicion de una celda se guardan los cambios
		this.setInvokesStopCellEditing(true);
		
		// esta opción no nos permite una clonacion
		this.setCloneable(false);
		
		/**
		 * las conexiones no saltan al puerto por defecto
		 */
		this.setJumpToDefaultPort(false);
		
		/**
		 * esta opción no permite desconectar nuevamente las aristas
		 */
		this.setDisconnectable(false);
		
		/**
		 * define que las líneas se deben dibujar lisas 
		 */
		this.setAntiAliased(true);
	}
}// fin de la clase flujoOrfeo
