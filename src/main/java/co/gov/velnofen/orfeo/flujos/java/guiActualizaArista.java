package co.gov.velnofen.orfeo.flujos.java;

import javax.swing.JDialog;
import javax.swing.JTable;

/**
 * Esta clase define la ventana que actualiza la arista
 * donde se adicionan datos a las aristas como son las variables
 * tipificaciones y componentes adicionales
 * 
 *
 */
public class guiActualizaArista extends JDialog{
	
	/**
	 * JDialog is Serializable. Fixing the version keeps serialized forms matching while the fields
	 * stay the same.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * lista de componentes que pueden ser anexados a una arista
	 */
	private lista listaComponentes;
	
	/**
	 * lista de variables que pueden ser anexadas a la arista
	 */
	private lista listaVariables;
	
	/**
	 * Tabla que define las variables para la aplicación es la que controla.
	 */
	private JTable tablaVariables;
	
	

}// fin del frame de las aristas
