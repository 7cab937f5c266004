/*
 * Stand-in for the library class org.colos.ejs.library.control.swing.ControlButton: a button with an
 * image that runs its action when pressed.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
	protected final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(event -> pressed());
	}

	protected void pressed() {
		interact(null, "action");
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("image"))
			button.setIcon(icon(value));
		else
			super.apply(property, value);
	}
}
