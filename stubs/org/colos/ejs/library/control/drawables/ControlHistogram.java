/*
 * Stand-in for the library class org.colos.ejs.library.control.drawables.ControlHistogram: a histogram
 * of the values the model appends.
 */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.Histogram;

public class ControlHistogram extends ControlElement {
	private final Histogram histogram = new Histogram();

	@Override
	public Object getObject() {
		return histogram;
	}

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("discrete"))
			histogram.setDiscrete(bool(value));
		else if (property.equals("normalized"))
			histogram.setNormalized(bool(value));
		else if (property.equals("barOffset"))
			histogram.setBarOffset(number(value));
		else
			super.apply(property, value);
	}

	@Override
	protected void reset() {
		histogram.clear();
	}
}
