/*
 * Stand-in for the library class org.colos.ejs.library.control.displayejs.ControlParticleSet: a number
 * of particles drawn alike at the positions of its x and y arrays.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;

public class ControlParticleSet extends ControlParticle {
	private final ElementSet set;

	public ControlParticleSet() {
		this(new ElementSet());
	}

	private ControlParticleSet(ElementSet set) {
		super(set);
		this.set = set;
	}

	@Override
	protected void apply(String property, Object value) {
		if (property.equals("elementnumber"))
			set.setNumberOfElements((int) number(value));
		else if (property.equals("x"))
			set.setX((double[]) value);
		else if (property.equals("y"))
			set.setY((double[]) value);
		else
			super.apply(property, value);
	}
}
