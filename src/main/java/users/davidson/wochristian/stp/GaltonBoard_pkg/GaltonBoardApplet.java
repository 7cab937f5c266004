/*
 * Applet entry point for the Galton board model: init() builds a GaltonBoard with this applet as
 * its parameter holder and no arguments, keeps its simulation and view, then starts the
 * simulation, while the lifecycle methods delegate to the model.
 */
package users.davidson.wochristian.stp.GaltonBoard_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class GaltonBoardApplet extends LauncherApplet {

	public void init() {
		super.init();

		ResourceLoader.addSearchPath(getCodeBase() + GaltonBoard._getModelDirectory());
		ResourceLoader.addSearchPath(GaltonBoard._getModelDirectory());
		// Only with a parent Frame is the view named "galtonFrame" and given that Frame; otherwise
		// both are null, and either way play is true.
		if (getParentFrame() != null && getParentFrame() instanceof Frame) {
			_model = new GaltonBoard("galtonFrame", (Frame) getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			_model = new GaltonBoard(null, null, getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.initEmersion();

	} // end of init method

	public void _reset() {
		((GaltonBoard) _model)._reset();
	} // end of _reset method

	public void _initialize() {
		((GaltonBoard) _model)._initialize();
	} // end of _initialize method

	/**
	 * Leaving the page runs the model's _onExit hook.
	 */
	public void stop() {
		((GaltonBoard) _model)._onExit();
	} // end of stop method

} // end of java code
