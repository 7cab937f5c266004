/*
 * Stand-in for the library class org.colos.ejs.library.control.swing.ControlPanel: a panel that lays
 * out its child elements.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("layout"))
			panel.setLayout(layout(value));
		else if (property.equals("borderType"))
			panel.setBorder("LOWERED_ETCHED".equals(value) ? BorderFactory.createEtchedBorder(EtchedBorder.LOWERED) : null);
		else
			super.apply(property, value);
	}
}
