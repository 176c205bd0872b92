package co.gov.velnofen.orfeo.flujos.java;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

/**
	 * This class wraps around an Action. All events performed through this Action 
	 * are redirected to the given graph. 
	 */
	class EventRedirector extends AbstractAction {

		/**
		 * Defined action to wrap
		 */
		protected Action action;

		/**
		 * Shared graph
		 */
		protected static flujoOrfeo grafo;
		/**
		 * Constructs a new event redirector for the given action.
		 * @param accion
		 * @param grafo
		 */
		public EventRedirector(Action accion, flujoOrfeo grafo) {
			// Reuses the wrapped action's small icon with an empty name, so only the icon shows.
			// That icon must be an ImageIcon or null, or the cast fails.
			super("", (ImageIcon) accion.getValue(SMALL_ICON));
			this.action = accion;
			// The graph is static and shared by all instances. Each new redirector replaces the
			// event source used by every existing one.
			EventRedirector.grafo = grafo;
		}

		/* (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Clones the event with a new source
			e = new ActionEvent(EventRedirector.grafo, e.getID(), e.getActionCommand(), e.getModifiers());
			// Invokes the action on the given event
			action.actionPerformed(e);
		}
	}// fin clase Esta clase permite redirigir
