/*
 * Stand-in for the library class org.colos.ejs.library.control.displayejs.ControlParticle: a particle
 * drawn at its bound position.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {
	private final InteractiveParticle particle;

	public ControlParticle() {
		this(new InteractiveParticle());
	}

	protected ControlParticle(InteractiveParticle particle) {
		this.particle = particle;
	}

	@Override
	public Object getObject() {
		return particle;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "x":
			particle.setX(number(value));
			break;
		case "y":
			particle.setY(number(value));
			break;
		case "sizex":
			particle.setSizeX(number(value));
			break;
		case "sizey":
			particle.setSizeY(number(value));
			break;
		case "pixelSize":
			particle.setPixelSize(bool(value));
			break;
		case "color":
			particle.setColor(color(value));
			break;
		default:
			super.apply(property, value);
		}
	}
}
