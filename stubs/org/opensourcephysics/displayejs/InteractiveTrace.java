/*
 * Stand-in for the library class org.opensourcephysics.displayejs.InteractiveTrace: a path of points,
 * joined by lines when connected.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class InteractiveTrace implements Drawable {
	private final List<Point2D> points = new ArrayList<>();
	private boolean noRepeat;
	private boolean connected = true;
	private Color color = Color.BLACK;
	private BasicStroke stroke = new BasicStroke(1);

	/** Adds a point; with noRepeat, one equal to the last point is left out. */
	public void addPoint(double x, double y) {
		Point2D point = new Point2D.Double(x, y);
		if (!noRepeat || points.isEmpty() || !points.get(points.size() - 1).equals(point))
			points.add(point);
	}

	public void clear() {
		points.clear();
	}

	public void setNoRepeat(boolean noRepeat) {
		this.noRepeat = noRepeat;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setStroke(float width) {
		stroke = new BasicStroke(width);
	}

	public int getNumberOfPoints() {
		return points.size();
	}

	/**
	 * The drawable here takes a PlottingPanel2D and a Graphics2D, unlike the library's Drawable,
	 * whose draw takes a DrawingPanel and a Graphics.
	 */
	@Override
	public void draw(PlottingPanel2D panel, Graphics2D g) {
		Path2D path = new Path2D.Double();
		for (Point2D point : points) {
			double x = panel.xToPix(point.getX()), y = panel.yToPix(point.getY());
			if (!connected || path.getCurrentPoint() == null)
				path.moveTo(x, y);
			path.lineTo(x, y);
		}
		g.setColor(color);
		g.setStroke(stroke);
		g.draw(path);
	}
}
