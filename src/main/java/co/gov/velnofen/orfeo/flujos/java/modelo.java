package co.gov.velnofen.orfeo.flujos.java;

import org.jgraph.graph.DefaultGraphModel;
import org.jgraph.graph.Edge;

/**
 * Modelo del grafo que no permite unir ambos extremos de una arista
 * al mismo puerto ni a un puerto nulo.
 * 
 */
class modelo extends DefaultGraphModel {
	
	/* (non-Javadoc)
	 * @see org.jgraph.graph.AbstractGraphModel#acceptsSource(java.lang.Object, java.lang.Object)
	 */
	public boolean acceptsSource(Object edge, Object port) {
		// Compares by reference, so only the edge's own target port is refused, along with a null
		// port.
		return (((Edge) edge).getTarget() != port && port != null); //el origen debe ser distinto del destino de la arista
	}

	/* (non-Javadoc)
	 * @see org.jgraph.graph.AbstractGraphModel#acceptsTarget(java.lang.Object, java.lang.Object)
	 */
	public boolean acceptsTarget(Object edge, Object port) {
		// Mirrors acceptsSource, so an edge can never have the same port at both ends.
		return (((Edge) edge).getSource() != port && port != null);//el destino debe ser distinto del origen de la arista
	}
}//fin modelo
