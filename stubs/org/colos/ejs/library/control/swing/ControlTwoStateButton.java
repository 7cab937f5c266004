/*
 * Stand-in for the library class org.colos.ejs.library.control.swing.ControlTwoStateButton: a button
 * bound to a boolean. While it is true the button shows imageOn and runs actionOn when pressed;
 * otherwise imageOff and actionOff.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

public class ControlTwoStateButton extends ControlButton {
	private boolean on;
	private Icon imageOn;
	private Icon imageOff;

	@Override
	protected void pressed() {
		interact(!on, on ? "actionOn" : "actionOff");
	}

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("variable"))
			on = bool(value);
		else if (property.equals("imageOn"))
			imageOn = icon(value);
		else if (property.equals("imageOff"))
			imageOff = icon(value);
		else {
			super.apply(property, value);
			return;
		}
		button.setIcon(on ? imageOn : imageOff);
	}
}
