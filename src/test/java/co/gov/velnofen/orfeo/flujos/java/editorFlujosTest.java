/*
 * Runs the editor window the way a user would. Toolbar buttons are found by their tooltip, mouse
 * events are sent straight to the graph on the Swing event thread, and modal dialogs are found by
 * polling the open windows. Each test gets a new editor built with a two-row variable list, and
 * tears down both edit dialogs and the frame afterwards. Assertions read the right corner of the
 * status bar and the flow's XML, to check that what is drawn and what is stored stay the same.
 */
package co.gov.velnofen.orfeo.flujos.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Cada trabajo del editor como lo hace un usuario: botones, raton y dialogos.
 */
public class editorFlujosTest {

	private editorFlujos ed;

	@Before
	public void abrir() {
		// This string yields two rows, keys 1 and 2, which the connector dialog's table offers;
		// the variable tests pick them as table rows 0 and 1.
		ed = new editorFlujos(new lista("1|Fecha de vencimiento|2|Numero de folios"));
		ed.setVisible(true);
	}

	@After
	public void cerrar() {
		// The edit dialogs are disposed along with the frame so that no window left from one test
		// is still showing when dialogo polls in the next.
		ed.guiNodo.dispose();
		ed.guiArista.dispose();
		ed.dispose();
	}

	@Test
	public void abreConElFlujoVacio() {
		assertEquals("Editor de Rutas", ed.getTitle());
		assertEquals("Editor de Rutas", ed.barra.getEsquinaIzquierda());
		// The centre shows "Nuevo Flujo" even though the flow's own default name is "flujo_uno";
		// the save tests rely on this difference.
		assertEquals("Nuevo Flujo", ed.barra.getCentro());
		assertEquals("0 Etapas/ 0 Conectores", ed.barra.getEsquinaDerecha());
	}

	@Test
	public void dibujaEtapasYLasUneConConectores() throws Exception {
		// Stages get ids 1, 2 and 3 and names "Etapa n". Connector ids also count from 1, so the
		// second connector is id 2. Its origin 2 and destination 3 come from the parent stages of
		// the two ports.
		etapas(3);
		arrastrar(puerto("Etapa 1"), puerto("Etapa 2"));
		arrastrar(puerto("Etapa 2"), puerto("Etapa 3"));
		assertEquals("3 Etapas/ 2 Conectores", ed.barra.getEsquinaDerecha());
		String xml = ed.flujoActual.toXml();
		assertTrue(xml.contains("<nodo id=\"3\"><nombre>Etapa 3</nombre><termino>-1</termino></nodo>"));
		assertTrue(xml.contains("<arista id=\"2\"><termino>-1</termino><proceso>0</proceso><origen>2</origen><destino>3</destino>"));
	}

	@Test
	public void noUneUnPuertoConsigoMismoNiConNada() throws Exception {
		etapas(1);
		// A drop on the same port is refused by the model, and a drop on empty canvas passes a
		// null target, which is also refused. In both cases conectar returns without inserting
		// anything.
		arrastrar(puerto("Etapa 1"), puerto("Etapa 1"));
		arrastrar(puerto("Etapa 1"), new Point(500, 400));
		assertEquals("1 Etapas/ 0 Conectores", ed.barra.getEsquinaDerecha());
		// Ports are children of their stage, so the one stage is the only root.
		assertEquals(1, ed.grafo.getRoots().length);
	}

	@Test
	public void renombraLaEtapaDesdeSuDialogo() throws Exception {
		etapas(1);
		// Cloned so that the final width comparison uses the size before renaming, even if the
		// graph later changes the rectangle it returned.
		Rectangle2D r = (Rectangle2D) ed.grafo.getCellBounds(celda("Etapa 1")).clone();
		// The point sits 8 pixels inside the left edge, away from the port at the centre. The left
		// edge does not move when the stage widens, so the same point is still inside for the
		// second double click.
		Point borde = new Point((int) r.getX() + 8, (int) r.getCenterY());
		dobleClic(borde);
		assertTrue(ed.guiNodo.isVisible());
		aceptarEtapa("Recibir", "");
		assertEquals("<flujo><descripcion>flujo_uno</descripcion><nodo id=\"1\"><nombre>Recibir</nombre>"
				+ "<termino>-1</termino></nodo></flujo>", ed.flujoActual.toXml());
		dobleClic(borde);
		assertTrue(ed.guiNodo.isVisible());
		// The new name has more than 30 characters. The test expects it cut to exactly 30
		// ("Recibir y radicar los document"), with the term set to 3.
		aceptarEtapa("Recibir y radicar los documentos de entrada", "3");
		assertFalse(ed.guiNodo.isVisible());
		assertEquals("<flujo><descripcion>flujo_uno</descripcion><nodo id=\"1\"><nombre>Recibir y radicar los document</nombre>"
				+ "<termino>3</termino></nodo></flujo>", ed.flujoActual.toXml());
		// The stage keeps id 1 and is now stored under its new name, because actualizar calls
		// setNodo with the name saved when the dialog opened.
		assertEquals(1, ed.flujoActual.getNodo("Recibir y radicar los document").getId());
		// Wider because actualizar runs updateAutoSize on every root after a rename.
		assertTrue(ed.grafo.getCellBounds(celda("Recibir y radicar los document")).getWidth() > r.getWidth());
	}

	@Test
	public void eliminaLaEtapaConSuConectorYLoDeshaceYRehace() throws Exception {
		etapas(2);
		arrastrar(puerto("Etapa 1"), puerto("Etapa 2"));
		ed.grafo.setSelectionCell(celda("Etapa 2"));
		// The remove call takes the stage's port and connector with it. graphChanged then drops
		// the stage through the controller and the connector through eliminarArista.
		pulsar("Eliminar");
		assertEquals("1 Etapas/ 0 Conectores", ed.barra.getEsquinaDerecha());
		assertFalse(ed.flujoActual.toXml().contains("Etapa 2"));
		assertEquals(1, ed.grafo.getRoots().length);
		// Undo puts the same cell objects back, so the insert loop in graphChanged adds the
		// connector again with its old id 1.
		pulsar("Deshacer");
		assertEquals("2 Etapas/ 1 Conectores", ed.barra.getEsquinaDerecha());
		assertTrue(ed.flujoActual.toXml().contains("<nombre>Etapa 2</nombre>"));
		assertTrue(ed.flujoActual.toXml().contains("<arista id=\"1\">"));
		pulsar("Rehacer");
		assertEquals("1 Etapas/ 0 Conectores", ed.barra.getEsquinaDerecha());
		assertFalse(ed.flujoActual.toXml().contains("<arista"));
	}

	@Test
	public void guardaElXmlDelFlujoConSuNombre() throws Exception {
		etapas(1);
		File archivo = File.createTempFile("flujo", ".xml");
		archivo.deleteOnExit();
		// invokeLater is used because Guardar opens a modal input dialog, which would block
		// invokeAndWait. The test thread answers the dialog from outside instead.
		SwingUtilities.invokeLater(() -> boton("Guardar").doClick());
		responder("Radicación");
		JFileChooser selector = dialogo(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			selector.setSelectedFile(archivo);
			selector.approveSelection();
		});
		// This empty task runs only after the button's event has finished. By then guardar has
		// returned from the file chooser and written the file.
		SwingUtilities.invokeAndWait(() -> {});
		String xml = new String(Files.readAllBytes(archivo.toPath()), StandardCharsets.UTF_8);
		// The file is written as UTF-8, so the accented name reads back intact.
		assertTrue(xml.startsWith("<flujo><descripcion>Radicación</descripcion><nodo id=\"1\">"));
		assertEquals(ed.flujoActual.toXml(), xml);
		assertEquals("Radicación", ed.barra.getCentro());
	}

	@Test
	public void noGuardaUnFlujoSinNombre() throws Exception {
		SwingUtilities.invokeLater(() -> boton("Guardar").doClick());
		// A name of only spaces makes setNombre throw. guardar shows the message and returns
		// before it touches the status bar or opens the file chooser.
		responder("  ");
		JOptionPane mensaje = dialogo(JOptionPane.class);
		assertEquals("el Flujo debe poseer un nombre", mensaje.getMessage());
		SwingUtilities.invokeAndWait(() -> buscar(mensaje, JButton.class).get(0).doClick());
		SwingUtilities.invokeAndWait(() -> {});
		// No dialog is left showing, which proves the file chooser never opened.
		for (Window w : Window.getWindows()) {
			assertFalse(w.isShowing() && w instanceof JDialog);
		}
		assertEquals("flujo_uno", ed.flujoActual.getNombre());
		assertEquals("Nuevo Flujo", ed.barra.getCentro());
	}

	@Test
	public void anexaVariablesAlConectorDesdeSuDialogo() throws Exception {
		abrirConector();
		// Rows 0 to 1 select both variables.
		SwingUtilities.invokeAndWait(aceptarVariables(0, 1));
		assertFalse(ed.guiArista.isVisible());
		String xml = ed.flujoActual.toXml();
		// The labels keep the space on each side that construirLista adds to values.
		assertTrue(xml.contains("<variable id=\"1\"><etiqueta> Fecha de vencimiento </etiqueta></variable>"));
		assertTrue(xml.contains("<variable id=\"2\"><etiqueta> Numero de folios </etiqueta></variable>"));
	}

	@Test
	public void rechazaUnaVariableQueElConectorYaTiene() throws Exception {
		Point linea = abrirConector();
		SwingUtilities.invokeAndWait(aceptarVariables(0, 0));
		dobleClic(linea);
		// invokeLater because a repeated variable raises a modal message that would block the
		// event thread.
		SwingUtilities.invokeLater(aceptarVariables(0, 0));
		JOptionPane mensaje = dialogo(JOptionPane.class);
		assertEquals("La variable ya ha sido asignada a la Arista Verifique e intente nuevamente", mensaje.getMessage());
		SwingUtilities.invokeAndWait(() -> buscar(mensaje, JButton.class).get(0).doClick());
		SwingUtilities.invokeAndWait(() -> {});
		String xml = ed.flujoActual.toXml();
		assertTrue(xml.contains("<variable id=\"1\">"));
		// Only one variable is attached: the first and last positions of "<variable" are the same.
		assertEquals(xml.indexOf("<variable"), xml.lastIndexOf("<variable"));
	}

	private Point abrirConector() throws Exception {
		etapas(2);
		arrastrar(puerto("Etapa 1"), puerto("Etapa 2"));
		// Roots are in insertion order (stage 1, stage 2, connector), so index 2 is the connector.
		Rectangle2D r = ed.grafo.getCellBounds(ed.grafo.getRoots()[2]);
		Point linea = new Point((int) r.getCenterX(), (int) r.getCenterY());
		dobleClic(linea);
		assertTrue(ed.guiArista.isVisible());
		return linea;
	}

	/**
	 * Returned as a Runnable so that the caller picks invokeAndWait when no message is expected,
	 * or invokeLater when a modal one will open.
	 */
	private Runnable aceptarVariables(int desde, int hasta) {
		return () -> {
			buscar(ed.guiArista, JTable.class).get(0).setRowSelectionInterval(desde, hasta);
			boton(ed.guiArista, "Aceptar").doClick();
		};
	}

	private void etapas(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			pulsar("Nueva Etapa");
		}
	}

	private void pulsar(String ayuda) throws Exception {
		SwingUtilities.invokeAndWait(() -> boton(ayuda).doClick());
	}

	private JButton boton(String ayuda) {
		return boton(ed.herramientas, ayuda);
	}

	/**
	 * El boton con ese texto o esa ayuda.
	 */
	static JButton boton(Container c, String texto) {
		for (JButton b : buscar(c, JButton.class)) {
			if (texto.equals(b.getText()) || texto.equals(b.getToolTipText())) {
				return b;
			}
		}
		throw new AssertionError(texto);
	}

	private Object celda(String nombre) {
		for (Object c : ed.grafo.getRoots()) {
			// A stage cell's text is its stage name. The connectors print an empty string, so they
			// never match.
			if (c.toString().equals(nombre)) {
				return c;
			}
		}
		throw new AssertionError(nombre);
	}

	/**
	 * The test assumes that a stage's single port, added without an offset, sits at the stage's
	 * centre.
	 */
	private Point puerto(String etapa) {
		Rectangle2D r = ed.grafo.getCellBounds(celda(etapa));
		return new Point((int) Math.round(r.getCenterX()), (int) Math.round(r.getCenterY()));
	}

	/**
	 * The drag only moves the preview line. The connector is made on release, from the port
	 * captured on press.
	 */
	private void arrastrar(Point desde, Point hasta) throws Exception {
		raton(MouseEvent.MOUSE_PRESSED, desde, 1);
		raton(MouseEvent.MOUSE_DRAGGED, hasta, 1);
		raton(MouseEvent.MOUSE_RELEASED, hasta, 1);
	}

	private void dobleClic(Point p) throws Exception {
		// Clicks with count 1 and then count 2. Only the second click event opens the edit dialog.
		for (int clics = 1; clics <= 2; clics++) {
			raton(MouseEvent.MOUSE_PRESSED, p, clics);
			raton(MouseEvent.MOUSE_RELEASED, p, clics);
			raton(MouseEvent.MOUSE_CLICKED, p, clics);
		}
	}

	private void raton(int tipo, Point p, int clics) throws Exception {
		// Each event is handled on the event thread before the next one is sent.
		SwingUtilities.invokeAndWait(() -> ed.grafo.dispatchEvent(new MouseEvent(ed.grafo, tipo, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, clics, false, MouseEvent.BUTTON1)));
	}

	private void aceptarEtapa(String nombre, String termino) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			List<JTextField> campos = buscar(ed.guiNodo, JTextField.class);
			// The first field is the name and the second is the term. An empty term, as in the
			// first rename, still leaves -1 in the XML.
			campos.get(0).setText(nombre);
			campos.get(1).setText(termino);
			boton(ed.guiNodo, "Aceptar").doClick();
		});
	}

	/**
	 * Escribe el texto en el dialogo de entrada que esta abierto y lo acepta.
	 */
	static void responder(String texto) throws Exception {
		JOptionPane entrada = dialogo(JOptionPane.class);
		SwingUtilities.invokeAndWait(() -> {
			buscar(entrada, JTextField.class).get(0).setText(texto);
			// The first button found is taken as the accept button.
			buscar(entrada, JButton.class).get(0).doClick();
		});
	}

	/**
	 * Espera un dialogo visible que tenga un componente del tipo dado y lo devuelve.
	 */
	static <T extends Component> T dialogo(Class<T> tipo) throws Exception {
		// Polls up to 100 times at 50 ms, about five seconds, then fails. It returns the first
		// matching component of the first showing dialog.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof JDialog && !buscar(w, tipo).isEmpty()) {
					return buscar(w, tipo).get(0);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no se abrio el dialogo con " + tipo.getSimpleName());
	}

	/**
	 * Walks depth-first, adding a parent before its children, so get(0) is the first match in
	 * container order.
	 */
	static <T extends Component> List<T> buscar(Container c, Class<T> tipo) {
		List<T> hallados = new ArrayList<T>();
		for (Component hijo : c.getComponents()) {
			if (tipo.isInstance(hijo)) {
				hallados.add(tipo.cast(hijo));
			}
			if (hijo instanceof Container) {
				hallados.addAll(buscar((Container) hijo, tipo));
			}
		}
		return hallados;
	}
}
