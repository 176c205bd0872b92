/*
 * Checks the model's rule that a connector cannot end on its own source port or on a null port.
 */
package co.gov.velnofen.orfeo.flujos.java;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.jgraph.graph.DefaultEdge;
import org.jgraph.graph.DefaultPort;
import org.junit.Test;

public class modeloTest {

	@Test
	public void rechazaUnirLosExtremosAlMismoPuertoOAUnoNulo() {
		modelo m = new modelo();
		DefaultPort origen = new DefaultPort();
		DefaultEdge arista = new DefaultEdge();
		arista.setSource(origen);
		assertFalse(m.acceptsTarget(arista, origen));
		assertFalse(m.acceptsTarget(arista, null));
		assertTrue(m.acceptsTarget(arista, new DefaultPort()));
		// The source check mirrors the target check: a source equal to the target is refused.
		arista.setTarget(origen);
		assertFalse(m.acceptsSource(arista, origen));
	}
}
