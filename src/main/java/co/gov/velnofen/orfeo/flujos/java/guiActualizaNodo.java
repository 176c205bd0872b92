package co.gov.velnofen.orfeo.flujos.java;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Esta etapa especifica el nombre de la etapa y el dia por el cual 
 * desde que ingresa se le sumaran estos dias para que termine
 * el proceso.
 * 
 *
 */
public class guiActualizaNodo extends JDialog {

	private static final long serialVersionUID = 0L;
	/**
	 * nombre de la etapa del flujo.
	 */
	private JLabel jlNombre;
	
	/**
	 * Dias de termino, que significa que un expediente se demorara hasta n-dias
	 * desde el momento de haberse agregado al flujo.
	 */
	private JLabel jldTermino;
	
	/**
	 * Texto del nombre, que sera el que se mostrara por defecto.
	 * el nombre de la etapa definirá las tareas por realizar en 
	 * este tipo de etapa.
	 */
	private JTextField jtNombre ;
	
	/**
	 * Campo del dias de termino que muestra de modo visual, la informacion
	 */
	private JTextField jtdTermino ;
	
	/**
	 * boton para guardar los datos y modificar el nodo
	 */
	private JButton boton;
	
	/**
	 * nodo que se esta editando
	 */
	private nodo nod;
	
	private lista procesos;
	
	/**
	 * Builds a fixed 300x100 dialog. Aceptar saves the node, hides the dialog and asks the editor
	 * to refresh.
	 */
	public guiActualizaNodo(final editorFlujos ed, lista procesos){
		this.procesos = procesos;
		
		// Must run before the panels are filled, or null components would be added.
		init();
		JPanel guiDatos = new JPanel();
		JPanel guiDescripcion = new JPanel();
		JPanel botones = new JPanel();
		
		this.getContentPane().setLayout(new BorderLayout());
		// Three rows by two columns. Only four cells are filled, so the last row is left empty.
		guiDatos.setLayout(new GridLayout(3,2));
		
		guiDescripcion.setLayout(new GridLayout(1,2));
		
		//agrego los dos componentes a la gui.
		guiDatos.add(this.jlNombre);
		guiDatos.add(this.jtNombre);
		guiDatos.add(this.jldTermino);
		guiDatos.add(this.jtdTermino);
		
		
		
		
		botones.add(this.boton);
		this.getContentPane().add(guiDatos,BorderLayout.NORTH);
		this.getContentPane().add(botones,BorderLayout.SOUTH);
		
		// The data is saved before ed.actualizar, so the editor reads the updated node.
		boton.addActionListener(new ActionListener(){
		
			public void actionPerformed(ActionEvent arg0) {				
				guardarDatos();
				setVisible(false);
				ed.actualizar();
			}

		});
		
		this.setSize(300,100);
		setResizable(false);	
		
	}//fin constructor
	
	public void init(){
		this.jlNombre = new JLabel("Nombre de la Etapa");
		this.jldTermino = new JLabel("D\u00edas de T\u00e9rmino");
		this.jtNombre = new JTextField(10);
		this.jtdTermino = new JTextField(10);
		this.boton = new JButton("Aceptar");
	}
	
	/**
	 * Must be called before Aceptar, since guardarDatos writes to the node set here.
	 */
	protected void Actualizar(nodo editar){
		this.nod= editar;
		
		this.jtNombre.setText(this.nod.getNombre());
		// A term of zero or less shows as an empty field.
		if(this.nod.getTermino() >0){
			this.jtdTermino.setText(new Integer(this.nod.getTermino()).toString());
		}else {
			this.jtdTermino.setText("");
		}
		this.setVisible(true);
	}//fin Actualizar.
	
	protected void guardarDatos(){
		// el nombre se guarda con un maximo de 30 caracteres
		String texto = this.jtNombre.getText();
		// For example, a 35-character name is saved as its first 30 characters.
		this.nod.setNombre(texto.length() > 30 ? texto.substring(0, 30) : texto);
		try {
			// An empty term, or non-numeric text such as "abc", throws here and leaves the term
			// unchanged; the name is already saved.
			this.nod.setTermino(Integer.parseInt(this.jtdTermino.getText()));
		} catch (Exception e) {
		}
		setVisible(false);	
		
	}//Fin guardar datos
	/**
	 * Si el usuario practica un escape mientras esta modificando los
	 * datoes entoces dar la posibilidad al usuario de no guardar los cambios 
	 * del nodo, la funcion que apoya esto es darNodo();
	 *
	 */
	
	public nodo darNodo(){
		// Returns the node last passed to Actualizar, or null if none has been passed yet.
		return this.nod;
	}
	

	
}// Fin Componente
