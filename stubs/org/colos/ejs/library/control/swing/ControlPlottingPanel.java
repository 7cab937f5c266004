/*
 * Stand-in for the library class org.colos.ejs.library.control.swing.ControlPlottingPanel: a plotting
 * panel whose child elements are drawn in it.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
	private final PlottingPanel2D panel = new PlottingPanel2D();

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "autoscaleX":
			panel.setAutoscaleX(bool(value));
			break;
		case "autoscaleY":
			panel.setAutoscaleY(bool(value));
			break;
		case "minimumX":
			panel.setMinimumX(number(value));
			break;
		case "maximumX":
			panel.setMaximumX(number(value));
			break;
		case "minimumY":
			panel.setMinimumY(number(value));
			break;
		case "maximumY":
			panel.setMaximumY(number(value));
			break;
		case "title":
			panel.setTitle(value.toString());
			break;
		case "titleX":
			panel.setTitleX(value.toString());
			break;
		case "titleY":
			panel.setTitleY(value.toString());
			break;
		case "yFormat":
			panel.setYFormat(value.toString());
			break;
		case "TRmessage":
			panel.setMessage(value.toString());
			break;
		default:
			super.apply(property, value);
		}
	}

	@Override
	protected void addChild(ControlElement child) {
		panel.addDrawable((Drawable) child.getObject());
	}

	@Override
	protected void update() {
		super.update();
		panel.repaint();
	}
}
