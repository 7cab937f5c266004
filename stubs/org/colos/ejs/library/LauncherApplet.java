/*
 * Stand-in for the library class org.colos.ejs.library.LauncherApplet: an applet that runs a
 * simulation and can show one of the simulation's windows inside itself.
 */
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
	public AbstractModel _model;
	public Simulation _simulation;
	public View _view;

	/** The frame that holds this applet, or null when none does. */
	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	/** Shows the contents of the model's window of that name inside this applet; that window never opens. */
	public void captureWindow(AbstractModel model, String name) {
		setContentPane(((ControlFrame) model.getView().getElement(name)).capture());
		validate();
	}
}
