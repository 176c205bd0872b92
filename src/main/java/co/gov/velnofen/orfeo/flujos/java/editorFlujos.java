package co.gov.velnofen.orfeo.flujos.java;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

import org.jgraph.JGraph;
import org.jgraph.event.GraphModelEvent;
import org.jgraph.event.GraphModelListener;
import org.jgraph.graph.BasicMarqueeHandler;
import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultGraphCell;
import org.jgraph.graph.GraphConstants;
import org.jgraph.graph.GraphLayoutCache;
import org.jgraph.graph.GraphModel;
import org.jgraph.graph.GraphUndoManager;
import org.jgraph.graph.PortView;

/**
 * Ventana principal del editor de rutas, en el centro el grafo
 * del flujo, arriba la barra de herramientas y abajo la barra de estado.
 * El flujo se mantiene igual a lo que se dibuja: cada etapa o conector
 * que entra o sale del grafo entra o sale del flujo.
 *
 */
public class editorFlujos extends JFrame implements GraphModelListener {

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
	 * la ventana que anexa variables a los conectores
	 */
	protected guiActualizaArista guiArista;
	
	/**
	 * la barra de estado en la parte inferior
	 */
	protected barraEstado barra;
	
	/**
	 * la barra de herramientas en la parte superior
	 */
	protected JToolBar herramientas;
	
	/**
	 * deshace y rehace las inserciones y eliminaciones del grafo
	 */
	protected GraphUndoManager historial;
	
	/**
	 * ultimo id dado a una etapa y a un conector
	 */
	private int numEtapas = 0;
	private int numConectores = 0;
	
	/**
	 * nombre con el que esta guardada en el flujo la etapa que se edita
	 */
	private String nombreEditado;
	
	/**
	 * @param variables la lista de variables que se pueden anexar a los conectores
	 */
	public editorFlujos(lista variables){
		super("Editor de Rutas");
		this.flujoActual = new flujo();
		this.control = new controlaFlujo(this.flujoActual, this);
		this.grafo = new flujoOrfeo();
		this.guiNodo = new guiActualizaNodo(this, new lista());
		this.guiArista = new guiActualizaArista(this, new lista(), variables);
		this.barra = new barraEstado("Editor de Rutas");
		this.herramientas = new JToolBar();
		this.historial = new GraphUndoManager();
		
		this.grafo.getModel().addUndoableEditListener(this.historial);
		this.grafo.getModel().addGraphModelListener(this);
		this.grafo.setMarqueeHandler(new conexiones());
		// la edicion del texto en el grafo cambiaria la etapa por una cadena, el doble clic abre el dialogo
		this.grafo.setEditable(false);
		this.grafo.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent e) {
				if(e.getClickCount() == 2){
					editarCelda(grafo.getFirstCellForLocation(e.getX(), e.getY()));
				}
			}
		});
		
		agregarBoton(new AbstractAction("Nueva Etapa", icono("etapa")){
			public void actionPerformed(ActionEvent e) {
				insertarEtapa();
			}
		});
		agregarBoton(new AbstractAction("Eliminar", icono("eliminar")){
			public void actionPerformed(ActionEvent e) {
				if(!grafo.isSelectionEmpty()){
					// la etapa sale con su puerto y sus conectores
					grafo.getGraphLayoutCache().remove(grafo.getSelectionCells(), true, true);
				}
			}
		});
		agregarBoton(new AbstractAction("Deshacer", icono("deshacer")){
			public void actionPerformed(ActionEvent e) {
				if(historial.canUndo(grafo.getGraphLayoutCache())){
					historial.undo(grafo.getGraphLayoutCache());
				}
			}
		});
		agregarBoton(new AbstractAction("Rehacer", icono("rehacer")){
			public void actionPerformed(ActionEvent e) {
				if(historial.canRedo(grafo.getGraphLayoutCache())){
					historial.redo(grafo.getGraphLayoutCache());
				}
			}
		});
		agregarBoton(new AbstractAction("Guardar", icono("guardar")){
			public void actionPerformed(ActionEvent e) {
				guardar();
			}
		});
		
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(this.herramientas, BorderLayout.NORTH);
		this.getContentPane().add(new JScrollPane(this.grafo), BorderLayout.CENTER);
		this.getContentPane().add(this.barra, BorderLayout.SOUTH);
		
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(800, 600);
	}//fin constructor
	
	private static ImageIcon icono(String nombre){
		return new ImageIcon(editorFlujos.class.getResource("/iconos/" + nombre + ".png"));
	}
	
	/**
	 * El boton solo muestra el icono, su nombre queda como ayuda.
	 */
	private void agregarBoton(Action accion){
		this.herramientas.add(new EventRedirector(accion, this.grafo))
			.setToolTipText((String) accion.getValue(Action.NAME));
	}
	
	/**
	 * Inserta una etapa con un puerto, al lado de la anterior.
	 */
	protected void insertarEtapa(){
		int n = ++this.numEtapas;
		DefaultGraphCell celda = new DefaultGraphCell(new nodo(n, "Etapa " + n));
		GraphConstants.setBounds(celda.getAttributes(),
				new Rectangle2D.Double(20 + ((n - 1) % 5) * 150, 20 + ((n - 1) / 5) * 90, 120, 40));
		GraphConstants.setAutoSize(celda.getAttributes(), true);
		GraphConstants.setInset(celda.getAttributes(), 12);
		GraphConstants.setBorder(celda.getAttributes(), BorderFactory.createRaisedBevelBorder());
		GraphConstants.setBackground(celda.getAttributes(), new Color(204, 224, 255));
		GraphConstants.setOpaque(celda.getAttributes(), true);
		celda.addPort();
		this.grafo.getGraphLayoutCache().insert(celda);
	}
	
	/**
	 * Une dos puertos con un conector que va del origen al destino, si el modelo
	 * acepta ambos extremos.
	 */
	protected void conectar(Object origen, Object destino){
		GraphModel modelo = this.grafo.getModel();
		DefaultEdge prueba = new DefaultEdge();
		prueba.setSource(origen);
		prueba.setTarget(destino);
		if(!modelo.acceptsSource(prueba, origen) || !modelo.acceptsTarget(prueba, destino)){
			return;
		}
		// el conector no muestra texto, ni ocupa el espacio de uno
		DefaultEdge conector = new DefaultEdge(new aristas(++this.numConectores, idEtapa(origen), idEtapa(destino))){
			public String toString() {
				return "";
			}
		};
		GraphConstants.setLineEnd(conector.getAttributes(), GraphConstants.ARROW_CLASSIC);
		GraphConstants.setEndFill(conector.getAttributes(), true);
		this.grafo.getGraphLayoutCache().insertEdge(conector, origen, destino);
	}
	
	private int idEtapa(Object puerto){
		GraphModel modelo = this.grafo.getModel();
		return ((nodo) modelo.getValue(modelo.getParent(puerto))).getId();
	}
	
	/**
	 * Abre el dialogo de la etapa o del conector sobre el que se hizo doble clic.
	 */
	protected void editarCelda(Object celda){
		Object valor = this.grafo.getModel().getValue(celda);
		if(valor instanceof nodo){
			nodo etapa = (nodo) valor;
			this.nombreEditado = etapa.getNombre();
			this.control.actualizaNodo(etapa.getId());
			this.guiNodo.Actualizar(etapa);
		}else if(valor instanceof aristas){
			this.control.actualizaArista(((aristas) valor).getId());
			this.guiArista.Actualizar((aristas) valor);
		}
	}
	
	/**
	 * Pide el nombre del flujo y el archivo donde se guarda su xml.
	 */
	protected void guardar(){
		String nombre = JOptionPane.showInputDialog(this, "Nombre del Flujo", this.flujoActual.getNombre());
		if(nombre == null){
			return;
		}
		try {
			this.flujoActual.setNombre(nombre);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, e.getMessage());
			return;
		}
		this.barra.setcentro(this.flujoActual.getNombre());
		JFileChooser selector = new JFileChooser();
		if(selector.showSaveDialog(this) == JFileChooser.APPROVE_OPTION){
			try {
				Writer salida = new OutputStreamWriter(new FileOutputStream(selector.getSelectedFile()), "UTF-8");
				salida.write(this.flujoActual.toXml());
				salida.close();
			} catch (IOException e) {
				JOptionPane.showMessageDialog(this, e.getMessage());
			}
		}
	}
	
	/**
	 * Lleva al flujo las etapas y conectores que entran o salen del grafo,
	 * los puertos no tienen objeto y se ignoran.
	 */
	public void graphChanged(GraphModelEvent e) {
		Object[] removidos = e.getChange().getRemoved();
		Object[] insertados = e.getChange().getInserted();
		for(int i = 0; removidos != null && i < removidos.length; i++){
			Object valor = this.grafo.getModel().getValue(removidos[i]);
			if(valor instanceof nodo){
				this.control.remover(((nodo) valor).getNombre());
			}else if(valor instanceof aristas){
				this.flujoActual.eliminarArista(((aristas) valor).getId());
			}
		}
		for(int i = 0; insertados != null && i < insertados.length; i++){
			Object valor = this.grafo.getModel().getValue(insertados[i]);
			if(valor instanceof nodo){
				this.flujoActual.adicionarNodo((nodo) valor);
			}else if(valor instanceof aristas){
				this.flujoActual.adicionarArista((aristas) valor);
			}
		}
		actualizar();
	}
	
	/**
	 * Guarda en el flujo la etapa editada con su nuevo nombre, la vuelve a dibujar
	 * y muestra en la barra de estado el numero de etapas y de conectores.
	 */
	public void actualizar(){
		nodo etapa = this.guiNodo.darNodo();
		// el dialogo sigue abierto, o la etapa salio del grafo mientras se editaba
		if(this.nombreEditado != null && !this.guiNodo.isVisible()
				&& this.flujoActual.getNodo(this.nombreEditado) == etapa){
			this.flujoActual.setNodo(this.nombreEditado, etapa);
			this.nombreEditado = null;
			// la etapa toma el tamaño de su nuevo nombre y los conectores la siguen
			GraphLayoutCache vistas = this.grafo.getGraphLayoutCache();
			for(int i = 0; i < vistas.getRoots().length; i++){
				this.grafo.updateAutoSize(vistas.getRoots()[i]);
			}
			vistas.update(vistas.getRoots());
			this.grafo.refresh();
		}
		this.barra.actualizarDescripcion(new StringBuffer(control.getNumNodos()).append(" Etapas/ ")
				.append(control.getNumAristas()).append(" Conectores").toString());
	}
	
	/**
	 * Une dos etapas al presionar sobre un puerto y soltar sobre otro,
	 * fuera de los puertos selecciona y mueve como siempre.
	 */
	class conexiones extends BasicMarqueeHandler {
		
		private PortView puertoInicial;
		
		private Point2D puntoActual;
		
		public boolean isForceMarqueeEvent(MouseEvent e) {
			return grafo.getPortViewAt(e.getX(), e.getY()) != null || super.isForceMarqueeEvent(e);
		}
		
		public void mousePressed(MouseEvent e) {
			this.puertoInicial = grafo.getPortViewAt(e.getX(), e.getY());
			if(this.puertoInicial == null){
				super.mousePressed(e);
			}
		}
		
		public void mouseDragged(MouseEvent e) {
			if(this.puertoInicial != null){
				this.puntoActual = e.getPoint();
				grafo.repaint();
			}else {
				super.mouseDragged(e);
			}
		}
		
		public void mouseReleased(MouseEvent e) {
			if(this.puertoInicial != null){
				PortView destino = grafo.getPortViewAt(e.getX(), e.getY());
				conectar(this.puertoInicial.getCell(), destino != null ? destino.getCell() : null);
				this.puertoInicial = null;
				this.puntoActual = null;
				grafo.repaint();
			}else {
				super.mouseReleased(e);
			}
		}
		
		public void paint(JGraph g, Graphics grafico) {
			super.paint(g, grafico);
			if(this.puertoInicial != null && this.puntoActual != null){
				Point2D inicio = this.puertoInicial.getLocation();
				grafico.setColor(Color.BLACK);
				grafico.drawLine((int) inicio.getX(), (int) inicio.getY(), (int) this.puntoActual.getX(), (int) this.puntoActual.getY());
			}
		}
	}// fin clase conexiones
	
	/**
	 * @param args el primer argumento es la lista de variables, ejem: "1|Fecha de vencimiento|2|Numero de folios"
	 */
	public static void main(String[] args) {
		new editorFlujos(args.length > 0 ? new lista(args[0]) : new lista()).setVisible(true);
	}
}// fin de la clase editorFlujos
