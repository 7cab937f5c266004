/*
 * Stand-in for the library class org.opensourcephysics.drawing2d.PlottingPanel2D: a panel with a
 * title, a message at its top right, axes with titles and ticks, and its drawables drawn inside.
 * The y axis runs from minimumY at the bottom to maximumY at the top; an autoscaled axis takes the
 * range of the drawables' data instead.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.opensourcephysics.display.Drawable;

public class PlottingPanel2D extends JPanel {
	/** Room around the plot for the tick labels. */
	private static final int LEFT = 55, RIGHT = 15, TOP = 10, BOTTOM = 25;

	private final List<Drawable> drawables = new ArrayList<>();
	private final JLabel title = new JLabel("", SwingConstants.CENTER);
	private final JLabel message = new JLabel();
	private final JLabel titleX = new JLabel("", SwingConstants.CENTER);
	private final JLabel titleY = new JLabel();
	private final JComponent plot = new JComponent() {
		@Override
		protected void paintComponent(Graphics g) {
			paintPlot((Graphics2D) g);
		}
	};
	private double[] given = { -1, 1, -1, 1 };
	private double[] range = given;
	private boolean autoscaleX;
	private boolean autoscaleY;
	private DecimalFormat xFormat = new DecimalFormat("0.##");
	private DecimalFormat yFormat = xFormat;

	public PlottingPanel2D() {
		super(new BorderLayout());
		JPanel top = new JPanel(new BorderLayout());
		top.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 8));
		top.add(title, BorderLayout.CENTER);
		top.add(message, BorderLayout.EAST);
		add(top, BorderLayout.NORTH);
		add(titleX, BorderLayout.SOUTH);
		add(titleY, BorderLayout.WEST);
		add(plot, BorderLayout.CENTER);
		for (JComponent child : new JComponent[] { top, title, message, titleX, titleY, plot })
			child.setInheritsPopupMenu(true);
	}

	public void addDrawable(Drawable drawable) {
		drawables.add(drawable);
	}

	public void setAutoscaleX(boolean autoscale) {
		autoscaleX = autoscale;
	}

	public void setAutoscaleY(boolean autoscale) {
		autoscaleY = autoscale;
	}

	public void setMinimumX(double value) {
		given[0] = value;
	}

	public void setMaximumX(double value) {
		given[1] = value;
	}

	public void setMinimumY(double value) {
		given[2] = value;
	}

	public void setMaximumY(double value) {
		given[3] = value;
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setTitleX(String text) {
		titleX.setText(text);
	}

	public void setTitleY(String text) {
		titleY.setText(text);
	}

	public void setYFormat(String pattern) {
		yFormat = new DecimalFormat(pattern);
	}

	public void setMessage(String text) {
		message.setText(text);
	}

	/** {xmin, xmax, ymin, ymax} of the axes: the ones given, or the data's where autoscaled. */
	public double[] getRange() {
		double[] range = given.clone(), data = null;
		for (Drawable drawable : drawables) {
			double[] bounds = drawable.getBounds();
			if (bounds != null && data == null)
				data = bounds.clone();
			else if (bounds != null)
				for (int i = 0; i < 4; i++)
					data[i] = i % 2 == 0 ? Math.min(data[i], bounds[i]) : Math.max(data[i], bounds[i]);
		}
		for (int axis = 0; axis < 4 && data != null; axis += 2)
			if ((axis == 0 ? autoscaleX : autoscaleY) && data[axis] < data[axis + 1])
				System.arraycopy(data, axis, range, axis, 2);
		return range;
	}

	public double xToPix(double x) {
		return LEFT + (x - range[0]) / (range[1] - range[0]) * (plot.getWidth() - LEFT - RIGHT);
	}

	public double yToPix(double y) {
		return TOP + (range[3] - y) / (range[3] - range[2]) * (plot.getHeight() - TOP - BOTTOM);
	}

	private void paintPlot(Graphics2D g) {
		range = getRange();
		int width = plot.getWidth() - LEFT - RIGHT, height = plot.getHeight() - TOP - BOTTOM;
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, plot.getWidth(), plot.getHeight());
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.BLACK);
		g.drawRect(LEFT, TOP, width, height);
		FontMetrics metrics = g.getFontMetrics();
		for (double tick : ticks(range[0], range[1])) {
			int x = (int) xToPix(tick);
			String label = xFormat.format(tick);
			g.drawLine(x, TOP + height, x, TOP + height + 4);
			g.drawString(label, x - metrics.stringWidth(label) / 2, TOP + height + 6 + metrics.getAscent());
		}
		for (double tick : ticks(range[2], range[3])) {
			int y = (int) yToPix(tick);
			String label = yFormat.format(tick);
			g.drawLine(LEFT - 4, y, LEFT, y);
			g.drawString(label, LEFT - 6 - metrics.stringWidth(label), y + metrics.getAscent() / 2);
		}
		g.clipRect(LEFT, TOP, width + 1, height + 1);
		for (Drawable drawable : drawables)
			drawable.draw(this, (Graphics2D) g.create());
	}

	/** About five round values between a and b. */
	private static List<Double> ticks(double a, double b) {
		double low = Math.min(a, b), high = Math.max(a, b);
		List<Double> ticks = new ArrayList<>();
		if (!(high > low))
			return ticks;
		double step = Math.pow(10, Math.floor(Math.log10((high - low) / 5)));
		step *= (high - low) / step > 20 ? 5 : (high - low) / step > 10 ? 2 : 1;
		for (double tick = Math.ceil(low / step) * step; tick <= high + step / 1e6; tick += step)
			ticks.add(tick + 0.0); // no -0
		return ticks;
	}
}
