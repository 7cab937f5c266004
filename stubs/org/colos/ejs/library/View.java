/*
 * Stand-in for the library interface org.colos.ejs.library.View: what a simulation asks of its view.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	ControlElement getElement(String name);

	/** Takes the model's values into every element and repaints. */
	void update();

	/** Resets every element: collected data emptied, windows waiting for a reset shown. */
	void reset();
}
