/*
 * Stand-in for the library class org.colos.ejs.library.Simulation: runs the model's animation loop
 * on a Swing timer and keeps the view up to date.
 */
package org.colos.ejs.library;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
	protected TranslatorUtil translatorUtil;
	protected VideoUtilClass videoUtil;

	private AbstractModel model;
	private View view;
	private int stepsPerDisplay = 1;
	private boolean autoplay;
	private boolean loopEnabled = true;
	private final Timer timer = new Timer(100, event -> frame());
	private final JPopupMenu popupMenu = new JPopupMenu();

	/** One frame of the animation: the model steps, then model and view are updated. */
	private void frame() {
		if (!loopEnabled)
			return;
		for (int i = 0; i < stepsPerDisplay; i++)
			model.step();
		update();
	}

	public void setModel(AbstractModel model) {
		this.model = model;
	}

	public AbstractModel getModel() {
		return model;
	}

	public void setView(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	public void setFPS(int fps) {
		timer.setDelay(1000 / fps);
		timer.setInitialDelay(1000 / fps);
	}

	public void setStepsPerDisplay(int steps) {
		stepsPerDisplay = steps;
	}

	public void setAutoplay(boolean play) {
		autoplay = play;
	}

	public void play() {
		timer.start();
	}

	public void pause() {
		timer.stop();
	}

	public boolean isPlaying() {
		return timer.isRunning();
	}

	public boolean isPaused() {
		return !isPlaying();
	}

	public void step() {
		model.step();
		update();
	}

	public void update() {
		model.update();
		view.update();
	}

	public void initialize() {
		model.initialize();
		update();
	}

	public void reset() {
		pause();
		model.reset();
		model.initialize();
		view.reset();
		view.update();
		if (autoplay)
			play();
	}

	/** Keeps frames from running while an action changes the model. */
	public void disableLoop() {
		loopEnabled = false;
	}

	public void enableLoop() {
		loopEnabled = true;
	}

	/** No translations ship, so every key takes its default. */
	public String translateString(String key, String defaultValue) {
		return defaultValue;
	}

	/** Adds an entry to the view's right-click menu that opens the page in a window of that size. */
	public void addDescriptionPage(String title, String page, int width, int height) {
		popupMenu.add(title).addActionListener(event -> showPage(title, page, width, height));
	}

	/** The right-click menu of the view's panels. */
	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}

	private void showPage(String title, String page, int width, int height) {
		String text = "The page " + page + " could not be read.";
		URL url = ResourceLoader.getResource(page);
		if (url != null)
			try (InputStream in = url.openStream()) {
				text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			} catch (IOException exc) {
				exc.printStackTrace();
			}
		JEditorPane pane = new JEditorPane("text/html", text);
		pane.setEditable(false);
		JFrame frame = new JFrame(title);
		frame.add(new JScrollPane(pane));
		frame.setSize(width, height);
		frame.setVisible(true);
	}

	// Plain stand-ins: there are no arguments to take, no editor, no other code base and no
	// library folder to use, and no locale other than the defaults.

	public void processArguments(String[] args) {
	}

	public void initEmersion() {
	}

	public void setUnderEjs(boolean underEjs) {
	}

	public void setCodebase(URL codebase) {
	}

	public static void setPathToLibrary(String path) {
	}

	protected void setViewLocale() {
	}
}
