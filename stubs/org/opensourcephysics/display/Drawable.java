/*
 * Stand-in for the library interface org.opensourcephysics.display.Drawable: what a plotting panel
 * draws.
 */
package org.opensourcephysics.display;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public interface Drawable {
	void draw(PlottingPanel2D panel, Graphics2D g);

	/** {xmin, xmax, ymin, ymax} of the data, for autoscaling; null when there is none to scale to. */
	default double[] getBounds() {
		return null;
	}
}
