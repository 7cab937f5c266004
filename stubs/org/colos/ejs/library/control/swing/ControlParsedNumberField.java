/*
 * Stand-in for the library class org.colos.ejs.library.control.swing.ControlParsedNumberField: a text
 * field bound to a number. It shows the number in its format; Enter sets the number typed and runs
 * the action. Text that is no number is ignored.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
	private final JTextField field = new JTextField();
	private double value;

	public ControlParsedNumberField() {
		field.addActionListener(event -> entered());
	}

	private void entered() {
		try {
			value = Double.parseDouble(field.getText().trim());
		} catch (NumberFormatException exc) {
			show();
			return;
		}
		interact(value, "action");
	}

	private void show() {
		Object format = properties.get("format");
		field.setText(format == null ? String.valueOf(value) : new DecimalFormat(format.toString()).format(value));
	}

	@Override
	public Object getObject() {
		return field;
	}

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("variable") || property.equals("value")) {
			this.value = number(value);
			show();
		} else if (property.equals("format"))
			show();
		else if (property.equals("editable"))
			field.setEditable(bool(value));
		else
			super.apply(property, value);
	}
}
