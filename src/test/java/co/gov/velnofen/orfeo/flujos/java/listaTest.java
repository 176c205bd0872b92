/*
 * Checks how a list string is split into key and value rows, and that an incomplete row is
 * rejected.
 */
package co.gov.velnofen.orfeo.flujos.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.Test;

public class listaTest {

	@Test
	public void construyeUnaFilaPorCadaParDeCampos() throws Exception {
		// Fields are read in pairs, so four fields give two rows, and each value gets a space
		// added on both sides.
		Vector filas = new lista("1|Radicar|2|Archivar").construirLista();
		assertEquals(2, filas.size());
		elemento segunda = (elemento) filas.get(1);
		assertEquals(2, segunda.getClave());
		assertEquals(" Archivar ", segunda.getValor());
		// con un campo por fila el numero es la clave y el texto queda entero
		filas = new lista("4|Radicar", 1, "-").construirLista();
		assertEquals(4, ((elemento) filas.get(0)).getClave());
		assertEquals("", ((elemento) filas.get(0)).getValor());
		assertEquals("Radicar", ((elemento) filas.get(1)).getValor());
	}

	@Test
	public void rechazaCamposQueNoCompletanUnaFila() {
		try {
			// Three fields leave the last key without a value.
			new lista("1|Radicar|2").construirLista();
			fail();
		} catch (Exception e) {
			assertEquals("los parametros no corresponden a un valor Correcto", e.getMessage());
		}
	}
}
