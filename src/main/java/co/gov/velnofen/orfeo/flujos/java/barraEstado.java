package co.gov.velnofen.orfeo.flujos.java;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jgraph.event.GraphModelEvent;
import org.jgraph.event.GraphModelListener;

/**
 * Esta clase se refiere a la barra que aparece en
 * la parte inferior del programa, lo normal es
 * En el margen izquierdo la versión Orfeo
 * En el margen derecho N-etapas y N-Conectores
 * En el centro las operaciones que se realizan.
 *
 */
public class barraEstado extends JPanel implements GraphModelListener{

	
	/**
	 * All three labels are created in inicializar. Every constructor must call it before setting
	 * any text.
	 */
	protected JLabel esquinaIzquierda;
	protected JLabel esquinaDerecha;
	protected JLabel centro;
	
	public barraEstado(String versionOrfeo){
		// Must run first, because it creates the labels the next lines fill in.
		this.inicializar();
		this.esquinaIzquierda.setText(versionOrfeo);
		// Starting text for a flow that has no stages and no connectors yet.
		this.esquinaDerecha.setText("0 Etapas/ 0 Conectores");
		this.centro.setText("Nuevo Flujo");

	}
	
	/**
	 * Se Define como se vera la barra de Estado
	 * 
	 * @param versionOrfeo : Corresponde la version y nombre del programa. ejem: "Orfeo Framework - Editor de Rutas"
	 * @param nombreFlujo : Corresponde al nombre del flujo actual, ejem "Radicacion de Correspondencia"
	 * @param descripcionFlujo: Describe las etapas y los conectores que posee el fujo actualmente, ejem "4 etapas / 6 conectores"
	 */
	public barraEstado(String versionOrfeo, String nombreFlujo, String descripcionFlujo){
		this.inicializar();
		this.esquinaIzquierda.setText(versionOrfeo);
		this.esquinaDerecha.setText(descripcionFlujo);
		this.centro.setText(nombreFlujo);
	}
	
	/**
	 * 
	 * @param versionOrfeo
	 * @param nombreFlujo
	 * @param descripcionFlujo
	 * @param Tarea
	 */
	public barraEstado(String versionOrfeo, String nombreFlujo,String descripcionFlujo, String Tarea ){
		this.inicializar();
		this.esquinaIzquierda.setText(versionOrfeo);
		this.esquinaDerecha.setText(descripcionFlujo);
		// String.valueOf turns a null name into "null" instead of throwing. For example,
		// "Radicacion" and "Revision" give "Radicacion En la Etapa Revision".
		this.centro.setText(new StringBuffer(String.valueOf(nombreFlujo)).append(" En la Etapa ").append(Tarea).toString());
	}
	
	
	/**
	 * Define la disposicion y los bordes del panel
	 */
	private void inicializar(){
		this.setLayout(new BorderLayout());
		esquinaDerecha = new JLabel();
		esquinaIzquierda = new JLabel();
		centro = new JLabel();
		
		esquinaDerecha.setBorder(BorderFactory.createLoweredBevelBorder());
		esquinaIzquierda.setBorder(BorderFactory.createLoweredBevelBorder());
		centro.setBorder(BorderFactory.createLoweredBevelBorder());
		
		
		// BorderLayout gives the side labels their preferred width, and the centre label takes the
		// rest.
		this.add(centro, BorderLayout.CENTER);
		this.add(esquinaIzquierda,BorderLayout.WEST);
		this.add(esquinaDerecha,BorderLayout.EAST);
	}

	
	/* (non-Javadoc)
	 * @see org.jgraph.event.GraphModelListener#graphChanged(org.jgraph.event.GraphModelEvent)
	 */
	public void graphChanged(GraphModelEvent e) {
	}
	
	/**
	 * Actualiza la descripcion con un nueva descripcion
	 *
	 */
	protected void actualizarDescripcion(String Descripcion){
		// Writes to the same label as setEsquinaDerecha.
		this.esquinaDerecha.setText(Descripcion);
	}

	
	//Getters ...
	
	public String getEsquinaDerecha() {
		return esquinaDerecha.getText();
	}

	public String getEsquinaIzquierda() {
		return esquinaIzquierda.getText();
	}

	public String getCentro() {
		return centro.getText();
	}
	
	//Setters ...
	
	public void setEsquinaDerecha(String valor) {
		this.esquinaDerecha.setText(valor);
	}

	public void setEsquinaIzquierda(String valor) {
		this.esquinaIzquierda.setText(valor);
	}

	public void setcentro(String valor) {
		this.centro.setText(valor);
	}
}
