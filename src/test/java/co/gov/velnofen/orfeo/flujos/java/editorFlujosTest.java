package co.gov.velnofen.orfeo.flujos.java;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class editorFlujosTest {

	private editorFlujos ed;

	@Before
	public void abrir() {
		ed = new editorFlujos();
		ed.setVisible(true);
	}

	@After
	public void cerrar() {
		ed.dispose();
	}

	@Test
	public void abreConElFlujoVacio() {
		assertEquals("Editor de Rutas", ed.getTitle());
		assertEquals("Editor de Rutas", ed.barra.getEsquinaIzquierda());
		assertEquals("Nuevo Flujo", ed.barra.getCentro());
		assertEquals("0 Etapas/ 0 Conectores", ed.barra.getEsquinaDerecha());
	}
}
