/*
 * Stand-in for the library class org.opensourcephysics.display.Histogram: counts values in bins one
 * unit wide. Bin edges lie at whole numbers plus barOffset, so an offset of -0.5 centres each bar on
 * a whole number. Bars are counts, or fractions of all values when normalized.
 */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Map;
import java.util.TreeMap;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class Histogram implements Drawable {
	private final TreeMap<Long, Integer> counts = new TreeMap<>();
	private int total;
	private boolean discrete;
	private boolean normalized;
	private double barOffset;

	public void append(double value) {
		counts.merge(bin(value), 1, Integer::sum);
		total++;
	}

	public void clear() {
		counts.clear();
		total = 0;
	}

	public void setDiscrete(boolean discrete) {
		this.discrete = discrete;
	}

	public void setNormalized(boolean normalized) {
		this.normalized = normalized;
	}

	public void setBarOffset(double offset) {
		barOffset = offset;
	}

	/** The height of the bar that holds x. */
	public double getBarHeight(double x) {
		return height(counts.getOrDefault(bin(x), 0));
	}

	/**
	 * Bins are always one unit wide in this stub, unlike the library's Histogram, where the bin
	 * width can be set.
	 */
	private long bin(double x) {
		return (long) Math.floor(x - barOffset);
	}

	private double height(int count) {
		return normalized ? count / (double) total : count;
	}

	@Override
	public double[] getBounds() {
		if (counts.isEmpty())
			return null;
		double max = 0;
		for (int count : counts.values())
			max = Math.max(max, height(count));
		return new double[] { counts.firstKey() + barOffset, counts.lastKey() + 1 + barOffset, 0, max };
	}

	@Override
	public void draw(PlottingPanel2D panel, Graphics2D g) {
		for (Map.Entry<Long, Integer> bar : counts.entrySet()) {
			double left = panel.xToPix(bar.getKey() + barOffset), right = panel.xToPix(bar.getKey() + 1 + barOffset);
			double top = panel.yToPix(height(bar.getValue())), bottom = panel.yToPix(0);
			g.setColor(Color.BLUE);
			if (discrete) {
				g.draw(new Line2D.Double((left + right) / 2, top, (left + right) / 2, bottom));
				continue;
			}
			Rectangle2D rect = new Rectangle2D.Double(left, Math.min(top, bottom), right - left, Math.abs(bottom - top));
			g.setColor(Color.CYAN);
			g.fill(rect);
			g.setColor(Color.BLUE);
			g.draw(rect);
		}
	}
}
