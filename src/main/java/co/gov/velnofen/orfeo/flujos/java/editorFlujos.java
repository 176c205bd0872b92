package co.gov.velnofen.orfeo.flujos.java;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * Ventana principal del editor de rutas, en el centro el grafo
 * del flujo, arriba la barra de herramientas y abajo la barra de estado.
 *
 */
public class editorFlujos extends JFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * el grafo donde se dibujan las etapas y los conectores
	 */
	protected flujoOrfeo grafo;
	
	/**
	 * el flujo que se esta editando, es igual a lo que se dibuja
	 */
	protected flujo flujoActual;
	
	/**
	 * controla el flujo que se esta editando
	 */
	protected controlaFlujo control;
	
	/**
	 * la ventana que actualiza las etapas
	 */
	protected guiActualizaNodo guiNodo;
	
	/**
	 * la barra de estado en la parte inferior
	 */
	protected barraEstado barra;
	
	/**
	 * la barra de herramientas en la parte superior
	 */
	protected JToolBar herramientas;
	
	public editorFlujos(){
		super("Editor de Rutas");
		this.flujoActual = new flujo();
		this.control = new controlaFlujo(this.flujoActual, this);
		this.grafo = new flujoOrfeo();
		this.guiNodo = new guiActualizaNodo(this, new lista());
		this.barra = new barraEstado("Editor de Rutas");
		this.herramientas = new JToolBar();
		
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(this.herramientas, BorderLayout.NORTH);
		this.getContentPane().add(new JScrollPane(this.grafo), BorderLayout.CENTER);
		this.getContentPane().add(this.barra, BorderLayout.SOUTH);
		
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(800, 600);
	}//fin constructor
	
	/**
	 * Muestra en la barra de estado el numero de etapas y de conectores del flujo.
	 */
	public void actualizar(){
		this.barra.actualizarDescripcion(new StringBuffer(control.getNumNodos()).append(" Etapas/ ")
				.append(control.getNumAristas()).append(" Conectores").toString());
	}
	
	public static void main(String[] args) {
		new editorFlujos().setVisible(true);
	}
}// fin de la clase editorFlujos
