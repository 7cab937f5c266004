/*
 * Stand-in for the library class org.colos.ejs.library.control.swing.ControlCheckBox: a check box
 * bound to a boolean.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
	private final JCheckBox box = new JCheckBox();

	public ControlCheckBox() {
		box.addActionListener(event -> interact(box.isSelected(), "action"));
	}

	@Override
	public Object getObject() {
		return box;
	}

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("variable") || property.equals("selected"))
			box.setSelected(bool(value));
		else if (property.equals("text"))
			box.setText(value.toString());
		else
			super.apply(property, value);
	}
}
