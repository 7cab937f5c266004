/*
 * Wires a GaltonBoard model to a new GaltonBoardView and the EJS animation loop, fixes 10 frames
 * per second and the model's step count per frame, and resets while leaving autoplay off. It also
 * names the two windows, with "galtonFrame" as the main one, and applies translatable titles,
 * sizes, labels and images to the view elements by name.
 */
package users.davidson.wochristian.stp.GaltonBoard_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

class GaltonBoardSimulation extends Simulation {
	static {
		// Runs once at class load, so the full data tool is registered before any simulation is
		// built.
		ToolForData.setTool(new ToolForDataFull());
	}

	public GaltonBoardSimulation(GaltonBoard _model, String _viewName, Frame _frame, URL _codebase, boolean _autoplayBeforeReset) {
		translatorUtil = new TranslatorUtil(); // activate code translation
		videoUtil = new VideoUtilClass();

		// Verify if the simulation is being run under EJS
		try {
			// Only the exact text "true" counts; an absent property gives false, and a failed
			// property read also falls back to false.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception exc) {
			setUnderEjs(false);
		}

		/* Model and view */
		setCodebase(_codebase);
		setModel(_model);
		// Linked here because GaltonBoard's constructor assigns _simulation and _view only after
		// this constructor returns, while reset() below already runs inside it.
		_model._simulation = this;
		setView(_model._view = new GaltonBoardView(this, _viewName, _frame));

		// In applet mode the main window is captured into the applet.
		if (_model._isApplet()) {
			_model._getApplet().captureWindow(_model, "galtonFrame");
		}

		// Set up the animation parameters
		setFPS(10);
		setStepsPerDisplay(_model._getStepsPerDisplay());
		// Both branches reset and end with autoplay off; they differ only in order, clearing
		// autoplay before reset when the flag is true (as both the String[] constructor and the
		// applet pass) and after it otherwise.
		if (_autoplayBeforeReset) {
			setAutoplay(false);
			reset();
		} else {
			// Start Paused.
			reset();
			setAutoplay(false);
		}

		// Adds the HTML page as a description page titled "Galton Board", sized 819 by 685.
		addDescriptionPage("Galton Board", "users/sample/jdoe/stp/GaltonBoard/GaltonBoard.html", 819, 685);
	} // end of constructor

	/**
	 * Lists every window by element name, the main window first.
	 */
	public ArrayList getWindowsList() {
		ArrayList windows = new ArrayList();
		windows.add("galtonFrame");
		windows.add("histogramFrame");
		return windows;
	}

	public String getMainWindow() {
		return "galtonFrame";
	}

	/**
	 * Each translateString call pairs a key with the value the element gets here; elements fetched
	 * without setProperty receive nothing.
	 */
	protected void setViewLocale() {
		getView().getElement("galtonFrame").setProperty("title", translateString("View.galtonFrame.title", "Galton Board"))
				.setProperty("size", translateString("View.galtonFrame.size", "\"561,401\""));
		getView().getElement("galtonPanel").setProperty("title", translateString("View.galtonPanel.title", "Galton Board"));
		getView().getElement("pegSet");
		getView().getElement("trace");
		getView().getElement("ball");
		getView().getElement("paramPanel");
		getView().getElement("NPanel");
		getView().getElement("NLabel").setProperty("text", translateString("View.NLabel.text", "\"  N = \""));
		getView().getElement("NField").setProperty("format", translateString("View.NField.format", "0")).setProperty("size",
				translateString("View.NField.size", "40,20"));
		getView().getElement("pPanel");
		getView().getElement("pLabel").setProperty("text", translateString("View.pLabel.text", "\"    p = \""));
		getView().getElement("pField").setProperty("format", translateString("View.pField.format", "0.00")).setProperty(
				"size", translateString("View.pField.size", "40,20"));
		getView().getElement("controlPanel");
		getView().getElement("buttonPanel").setProperty("size", translateString("View.buttonPanel.size", "220,20"));
		getView().getElement("startStopButton")
				.setProperty("imageOn",
						translateString("View.startStopButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
				.setProperty("imageOff",
						translateString("View.startStopButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("stepBtn").setProperty("image",
				translateString("View.stepBtn.image", "/org/opensourcephysics/resources/controls/images/step.gif"));
		getView().getElement("resetButton").setProperty("image",
				translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
		getView().getElement("highSpeedCheckBox").setProperty("text", translateString("View.highSpeedCheckBox.text", "High Speed"));
		getView().getElement("histogramFrame")
				.setProperty("title", translateString("View.histogramFrame.title", "Results Histogram"))
				.setProperty("size", translateString("View.histogramFrame.size", "\"559,400\""));
		getView().getElement("plottingPanel")
				.setProperty("title", translateString("View.plottingPanel.title", "\"Probability Distribution\""))
				.setProperty("titleX", translateString("View.plottingPanel.titleX", "\"Final Location\""))
				.setProperty("titleY", translateString("View.plottingPanel.titleY", "\"Probability\""))
				.setProperty("yFormat", translateString("View.plottingPanel.yFormat", "\"P=0.00\""));
		getView().getElement("histogram");

		// Called last, after all local properties are set.
		super.setViewLocale();
	} // end of setViewLocale method

} // end of Java class
