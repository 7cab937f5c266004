/*
 * Stand-in for the library class org.opensourcephysics.displayejs.ElementSet: a number of particles,
 * drawn alike, at the positions given by two arrays.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ElementSet extends InteractiveParticle {
	private int number;
	private double[] x;
	private double[] y;

	public void setNumberOfElements(int number) {
		this.number = number;
	}

	public int getNumberOfElements() {
		return number;
	}

	public void setX(double[] x) {
		this.x = x;
	}

	public void setY(double[] y) {
		this.y = y;
	}

	/** Draws the first elements that both arrays give a position for. */
	@Override
	public void draw(PlottingPanel2D panel, Graphics2D g) {
		if (x == null || y == null)
			return;
		for (int i = 0; i < Math.min(number, Math.min(x.length, y.length)); i++)
			drawAt(panel, g, x[i], y[i]);
	}
}
