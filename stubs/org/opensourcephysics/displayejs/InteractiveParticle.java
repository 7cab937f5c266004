/*
 * Stand-in for the library class org.opensourcephysics.displayejs.InteractiveParticle: an ellipse at
 * (x, y), sized in pixels or in world units.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveParticle implements Drawable {
	private double x;
	private double y;
	private double sizeX = 1;
	private double sizeY = 1;
	private boolean pixelSize;
	private Color color = Color.BLUE;

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setSizeX(double size) {
		sizeX = size;
	}

	public void setSizeY(double size) {
		sizeY = size;
	}

	public void setPixelSize(boolean pixelSize) {
		this.pixelSize = pixelSize;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	/**
	 * The drawable here takes a PlottingPanel2D and a Graphics2D, unlike the library's Drawable,
	 * whose draw takes a DrawingPanel and a Graphics.
	 */
	@Override
	public void draw(PlottingPanel2D panel, Graphics2D g) {
		drawAt(panel, g, x, y);
	}

	protected void drawAt(PlottingPanel2D panel, Graphics2D g, double x, double y) {
		double width = pixelSize ? sizeX : Math.abs(panel.xToPix(sizeX) - panel.xToPix(0));
		double height = pixelSize ? sizeY : Math.abs(panel.yToPix(sizeY) - panel.yToPix(0));
		g.setColor(color);
		g.fill(new Ellipse2D.Double(panel.xToPix(x) - width / 2, panel.yToPix(y) - height / 2, width, height));
	}
}
