/*
 * Stand-in for the library class org.colos.ejs.library.control.displayejs.ControlTrace: a trace that
 * adds its bound point on every update.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
	private final InteractiveTrace trace = new InteractiveTrace();
	private double x;
	private double y;

	@Override
	public Object getObject() {
		return trace;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "x":
			x = number(value);
			break;
		case "y":
			y = number(value);
			break;
		case "norepeat":
			trace.setNoRepeat(bool(value));
			break;
		case "connected":
			trace.setConnected(bool(value));
			break;
		case "color":
			trace.setColor(color(value));
			break;
		case "stroke":
			trace.setStroke((float) number(value));
			break;
		default:
			super.apply(property, value);
		}
	}

	@Override
	protected void update() {
		super.update();
		trace.addPoint(x, y);
	}

	@Override
	protected void reset() {
		trace.clear();
	}
}
