package co.gov.velnofen.orfeo.flujos.java;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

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
	
	/**
	 * arista que se esta editando
	 */
	private aristas arista;
	
	/**
	 * La tabla tiene una fila por cada elemento de la lista de variables, su clave y su texto.
	 * Aceptar anexa a la arista las filas seleccionadas, oculta el dialogo y actualiza el editor.
	 */
	public guiActualizaArista(final editorFlujos ed, lista componentes, lista variables){
		this.listaComponentes = componentes;
		this.listaVariables = variables;
		
		DefaultTableModel filas = new DefaultTableModel(new Object[]{"Clave", "Variable"}, 0){
			public boolean isCellEditable(int fila, int columna) {
				return false;
			}
		};
		try {
			Enumeration elementos = this.listaVariables.construirLista().elements();
			while(elementos.hasMoreElements()){
				elemento fila = (elemento) elementos.nextElement();
				filas.addRow(new Object[]{new Integer(fila.getClave()), fila.getValor()});
			}
		} catch (Exception e) {
			// una lista que no es correcta deja la tabla vacia
			JOptionPane.showMessageDialog(null, e.getMessage());
		}
		this.tablaVariables = new JTable(filas);
		
		JButton boton = new JButton("Aceptar");
		JPanel botones = new JPanel();
		botones.add(boton);
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(new JScrollPane(this.tablaVariables), BorderLayout.CENTER);
		this.getContentPane().add(botones, BorderLayout.SOUTH);
		
		boton.addActionListener(new ActionListener(){
			
			public void actionPerformed(ActionEvent arg0) {
				guardarDatos();
				setVisible(false);
				ed.actualizar();
			}
		});
		this.setSize(300, 200);
	}//fin constructor
	
	protected void Actualizar(aristas editar){
		this.arista = editar;
		this.tablaVariables.clearSelection();
		this.setVisible(true);
	}//fin Actualizar.
	
	/**
	 * Una variable que la arista ya tiene se rechaza con su mensaje, y queda la que estaba.
	 */
	protected void guardarDatos(){
		int[] seleccion = this.tablaVariables.getSelectedRows();
		for(int i = 0; i < seleccion.length; i++){
			Integer clave = (Integer) this.tablaVariables.getValueAt(seleccion[i], 0);
			String etiqueta = (String) this.tablaVariables.getValueAt(seleccion[i], 1);
			try {
				this.arista.adicionarVariable(new variables(clave.intValue(), etiqueta));
			} catch (Exception e) {
				JOptionPane.showMessageDialog(this, e.getMessage());
			}
		}
	}//Fin guardar datos

}// fin del frame de las aristas
