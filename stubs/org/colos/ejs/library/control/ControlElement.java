/*
 * Stand-in for the library class org.colos.ejs.library.control.ControlElement: the base of the view's
 * elements. A property value in quotes is that text; a view variable's name or a %...% expression
 * binds the property, which then takes the variable's or the expression's value on every update;
 * anything else is a constant.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement {
	EjsControl control;
	/** The value each property took last; actions and other settings are read from here. */
	protected final Map<String, Object> properties = new HashMap<>();
	/** Bound properties and what they are bound to, in the order they were set. */
	final Map<String, String> bindings = new LinkedHashMap<>();

	/** The Swing component or drawable this element shows. */
	public abstract Object getObject();

	public ControlElement setProperty(String property, String value) {
		bindings.remove(property);
		Object resolved = value;
		if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
			resolved = value.substring(1, value.length() - 1);
		else if (control.isBinding(value)) {
			bindings.put(property, value);
			resolved = control.evaluate(value);
		}
		set(property, resolved);
		return this;
	}

	private void set(String property, Object value) {
		properties.put(property, value);
		if (property.equals("parent"))
			control.getElement(value.toString()).addChild(this);
		else
			apply(property, value);
	}

	/** Shows a property's new value; elements take the properties they know. */
	protected void apply(String property, Object value) {
		if (property.equals("size") && getObject() instanceof JComponent) {
			int[] size = ints(value);
			((JComponent) getObject()).setPreferredSize(new Dimension(size[0], size[1]));
		}
	}

	/** Takes the bound values again; the view calls this on every update. */
	protected void update() {
		bindings.forEach((property, binding) -> set(property, control.evaluate(binding)));
	}

	/** Empties what the element collected; the view calls this on reset. */
	protected void reset() {
	}

	/** Adds a child's component to this element's, at the child's position. */
	protected void addChild(ControlElement child) {
		Object position = child.properties.get("position");
		String constraint = position == null ? null
				: Character.toUpperCase(position.toString().charAt(0)) + position.toString().substring(1);
		((Container) getObject()).add((Component) child.getObject(), constraint);
	}

	/** What a user did: the bound variable takes the value, then the action and the second action run. */
	protected void interact(Object value, String action) {
		control.interact(this, value, action);
	}

	protected Object run(Object action) {
		return control.invoke(action);
	}

	protected static double number(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
	}

	protected static boolean bool(Object value) {
		return Boolean.TRUE.equals(value) || "true".equals(value);
	}

	/** "40,20" as {40, 20}. */
	protected static int[] ints(Object value) {
		String[] parts = value.toString().split(",");
		int[] ints = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			ints[i] = Integer.parseInt(parts[i].trim());
		return ints;
	}

	/** A colour by its name in java.awt.Color, such as GREEN. */
	protected static Color color(Object value) {
		try {
			return (Color) Color.class.getField(value.toString()).get(null);
		} catch (ReflectiveOperationException exc) {
			return Color.BLACK;
		}
	}

	protected static Icon icon(Object value) {
		URL url = ResourceLoader.getResource(value.toString());
		return url == null ? null : new ImageIcon(url);
	}

	/** "border", "flow:center,hgap,vgap" or "grid:rows,columns,hgap,vgap". */
	protected static LayoutManager layout(Object value) {
		String[] parts = value.toString().split(":", 2);
		if (parts[0].equals("flow")) {
			String[] args = parts[1].split(",", 2);
			int[] gaps = ints(args[1]);
			int align = args[0].equals("left") ? FlowLayout.LEFT : args[0].equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
			return new FlowLayout(align, gaps[0], gaps[1]);
		}
		if (parts[0].equals("grid")) {
			int[] args = ints(parts[1]);
			return new GridLayout(args[0], args[1], args[2], args[3]);
		}
		return new BorderLayout();
	}
}
