/*
 * Stand-in for the library class org.colos.ejs.library.control.EjsControl: a view made of named
 * elements, with a table of view variables that the elements' properties bind to.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public abstract class EjsControl {
	/** An action or expression: an optional target, a method, and at most one quoted argument. */
	private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
	private static int defaultScreen = 0;

	private final Simulation simulation;
	private final Map<String, Object> values = new HashMap<>();
	private final Map<String, Object> targets = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private final Map<String, List<String>> listeners = new HashMap<>();
	private boolean updateSimulation = true;

	/** The stand-in builds every window itself, so the view's name and window are not used. */
	public EjsControl(Simulation simulation, String name, Frame window) {
		this.simulation = simulation;
	}

	/** Fills the table of view variables from the model. */
	public abstract void propagateValues();

	/** Writes the view variable of that name back to the model. */
	public abstract void read(String name);

	public static void setDefaultScreen(int screen) {
		defaultScreen = screen;
	}

	/** The top left corner of the default screen, or of the first one when there is no such screen. */
	public static Point getDefaultScreenOrigin() {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		int screen = defaultScreen >= 0 && defaultScreen < screens.length ? defaultScreen : 0;
		return screens[screen].getDefaultConfiguration().getBounds().getLocation();
	}

	public void setValue(String name, Object value) {
		values.put(name, value);
	}

	public Value getValue(String name) {
		return new Value(values.get(name));
	}

	public int getInt(String name) {
		return ((Number) values.get(name)).intValue();
	}

	public double getDouble(String name) {
		return ((Number) values.get(name)).doubleValue();
	}

	public boolean getBoolean(String name) {
		return (Boolean) values.get(name);
	}

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	/** Runs the action whenever a user changes the variable. */
	public void addListener(String variable, String action) {
		listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(action);
	}

	/** While false, what users change in the view is not written back to the variables. */
	public void setUpdateSimulation(boolean update) {
		updateSimulation = update;
	}

	/** Resources are read from the class path, so no other code base is used. */
	public void setUserCodebase(URL codebase) {
	}

	public void initialize() {
		propagateValues();
	}

	public void update() {
		propagateValues();
		for (ControlElement element : elements.values())
			element.update();
	}

	public void reset() {
		for (ControlElement element : elements.values())
			element.reset();
	}

	public void apply(String name) {
		read(name);
	}

	public void updateAfterModelAction() {
		simulation.update();
	}

	/** Gives the plotting panels the simulation's right-click menu. */
	public void addElementsMenuEntries() {
		for (ControlElement element : elements.values())
			if (element.getObject() instanceof PlottingPanel2D)
				((JComponent) element.getObject()).setComponentPopupMenu(simulation.getPopupMenu());
	}

	boolean isBinding(String value) {
		return value.length() > 1 && value.startsWith("%") && value.endsWith("%") || values.containsKey(value);
	}

	/** The current value of a binding: the variable's, or the %...% expression's result. */
	Object evaluate(String binding) {
		return values.containsKey(binding) ? values.get(binding) : invoke(binding.substring(1, binding.length() - 1));
	}

	/** A user changed the element: its variable is set, its listeners run, then its actions. */
	void interact(ControlElement element, Object value, String action) {
		String variable = element.bindings.get("variable");
		if (variable != null && updateSimulation) {
			values.put(variable, value);
			for (String listener : listeners.getOrDefault(variable, List.of()))
				invoke(listener);
		}
		invoke(element.properties.get(action));
		invoke(element.properties.get("_ejs_SecondAction_"));
	}

	/** Calls target.method() or target.method("arg"); with no target, the method of this view. */
	Object invoke(Object action) {
		if (action == null)
			return null;
		Matcher call = CALL.matcher(action.toString().trim());
		if (!call.matches())
			throw new IllegalArgumentException("Not an action: " + action);
		Object target = call.group(1) == null ? this : targets.get(call.group(1));
		if (target == null)
			throw new IllegalArgumentException("No target for " + action);
		try {
			if (call.group(3) == null)
				return target.getClass().getMethod(call.group(2)).invoke(target);
			return target.getClass().getMethod(call.group(2), String.class).invoke(target, call.group(3));
		} catch (InvocationTargetException exc) {
			throw new IllegalStateException(action + " failed", exc.getCause());
		} catch (ReflectiveOperationException exc) {
			throw new IllegalArgumentException("Cannot run " + action, exc);
		}
	}

	/** A view variable's current value. */
	public static class Value {
		private final Object object;

		Value(Object object) {
			this.object = object;
		}

		public Object getObject() {
			return object;
		}
	}
}
