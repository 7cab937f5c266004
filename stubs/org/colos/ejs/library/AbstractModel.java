/*
 * Stand-in for the library class org.colos.ejs.library.AbstractModel: the base of a model, with the
 * controls (play, pause, step, reset...) that its view's actions call.
 */
package org.colos.ejs.library;

import java.text.DecimalFormat;

import org.colos.ejs.library.external.ExternalApp;

public abstract class AbstractModel {
	public String[] __theArguments;
	public LauncherApplet __theApplet;
	public ExternalApp _external = new ExternalApp();

	public abstract Simulation getSimulation();

	public abstract View getView();

	public abstract void reset();

	public abstract void initialize();

	public abstract void step();

	public abstract void update();

	public abstract void _freeMemory();

	public void _play() {
		getSimulation().play();
	}

	public void _pause() {
		getSimulation().pause();
	}

	public void _step() {
		getSimulation().step();
	}

	public void _reset() {
		getSimulation().reset();
	}

	public void _initialize() {
		getSimulation().initialize();
	}

	public boolean _isPaused() {
		return getSimulation().isPaused();
	}

	public void _onExit() {
		_pause();
		_freeMemory();
	}

	public boolean _isApplet() {
		return __theApplet != null;
	}

	public LauncherApplet _getApplet() {
		return __theApplet;
	}

	public String _format(double value, String pattern) {
		return new DecimalFormat(pattern).format(value);
	}
}
