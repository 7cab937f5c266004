/*
 * Stand-in for the library class org.colos.ejs.library.control.swing.ControlFrame: a window of the
 * view. One that waits for reset opens at the view's first reset.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();
	private boolean wasReset;
	private boolean captured;

	/** Closing runs the onExit action, then ends the program when exit is true; else the window hides. */
	public ControlFrame() {
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				run(properties.get("onExit"));
				if (bool(properties.get("exit")))
					System.exit(0);
			}
		});
	}

	@Override
	public Object getObject() {
		return frame;
	}

	@Override
	protected void apply(String property, Object value) {
		switch (property) {
		case "title":
			frame.setTitle(value.toString());
			break;
		case "layout":
			frame.getContentPane().setLayout(layout(value));
			break;
		case "visible":
			show();
			break;
		case "location":
			Point origin = EjsControl.getDefaultScreenOrigin();
			int[] location = ints(value);
			frame.setLocation(origin.x + location[0], origin.y + location[1]);
			break;
		case "size":
			int[] size = ints(value);
			frame.setSize(size[0], size[1]);
			break;
		default:
			super.apply(property, value);
		}
	}

	private void show() {
		frame.setVisible(bool(properties.get("visible")) && !captured
				&& (wasReset || !bool(properties.get("waitForReset"))));
	}

	@Override
	protected void reset() {
		wasReset = true;
		show();
	}

	/** Hands the window's contents over to be shown elsewhere; the window itself never opens. */
	public Container capture() {
		captured = true;
		frame.setVisible(false);
		Container contents = frame.getContentPane();
		frame.setContentPane(new JPanel());
		return contents;
	}
}
