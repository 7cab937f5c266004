/*
 * Drives GaltonBoard end to end through its Swing view. Each test builds a board, then clicks
 * buttons and types into fields on the event thread through onEdt. It then checks the model's
 * public fields (num, yball, N, p, highSpeed, x) and the view's frames, drawables and labels. The
 * board field links a test to the cleanup, which pauses the simulation and disposes every window
 * so that no timer or frame carries into the next test. The helpers type, labels and all imitate
 * typing and search the component tree.
 */
package users.davidson.wochristian.stp.GaltonBoard_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

class GaltonBoardTest {
	/**
	 * Set by start() or, in the applet test, taken from the applet; it stays null in tests that
	 * only call main.
	 */
	private GaltonBoard board;

	/** Starts the program as main does once it has read its options. */
	private GaltonBoardView start() {
		// Constructing the board directly skips main's option handling, and the empty array gives
		// the model no arguments.
		board = new GaltonBoard(new String[0]);
		return board._view;
	}

	@AfterEach
	void closeWindows() throws Exception {
		// Pausing first stops the simulation's timer, so no frame steps the model while or after
		// its windows are disposed.
		if (board != null)
			board._pause();
		onEdt(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
		});
	}

	@Test
	void startOpensBothWindowsPaused() throws Exception {
		GaltonBoardView view = start();
		assertEquals("Galton Board", ((JFrame) view.galtonFrame).getTitle());
		assertEquals(new Rectangle(7, 0, 561, 401), view.galtonFrame.getBounds());
		assertEquals("Results Histogram", ((JFrame) view.histogramFrame).getTitle());
		assertEquals(new Rectangle(3, 406, 559, 400), view.histogramFrame.getBounds());
		assertTrue(view.galtonFrame.isShowing() && view.histogramFrame.isShowing());
		// The triangle of pegs has 1+2+...+25 = 25·26/2 = 325 elements for the default N of 25.
		assertEquals(325, ((ElementSet) view.pegSet).getNumberOfElements());
		assertArrayEquals(new double[] { -25, 25, 25, -1 }, view.galtonPanel.getRange());
		assertEquals("25", view.NField.getText());
		assertEquals("0.50", view.pField.getText());
		assertTrue(view.highSpeedCheckBox.isSelected());
		assertTrue(labels(view.plottingPanel).containsAll(
				List.of("Probability Distribution", "Final Location", "Probability", "number of runs = 0")));
		assertTrue(board._isPaused());
	}

	@Test
	void startStopButtonPlaysAndPauses() throws Exception {
		GaltonBoardView view = start();
		// The click runs the button's action on the event thread, and this first click starts
		// play.
		onEdt(view.startStopButton::doClick);
		assertTrue(board._simulation.isPlaying());
		// Polls every 50 ms for up to 100 × 50 ms = 5 s, stopping as soon as at least 30 runs are
		// done.
		for (int i = 0; i < 100 && board.num < 30; i++)
			Thread.sleep(50);
		onEdt(view.startStopButton::doClick);
		assertTrue(board._isPaused());
		int runs = board.num;
		// A paused board must not advance, so num is read again after 300 ms.
		Thread.sleep(300);
		assertEquals(runs, board.num);
		assertTrue(runs >= 30);
		assertTrue(labels(view.plottingPanel).contains("number of runs = " + runs));
		// The trace gains points as runs accumulate, beyond the single point that a reset leaves.
		assertTrue(view.trace.getNumberOfPoints() > 1);
	}

	@Test
	void stepDropsTheBallsOfOneFrame() throws Exception {
		GaltonBoardView view = start();
		onEdt(view.stepBtn::doClick);
		// 250 bounces are 10 balls of 25; then the next ball falls to the last row
		assertEquals(10, board.num);
		assertEquals(24, board.yball);
		assertTrue(board._isPaused());
		assertTrue(labels(view.plottingPanel).contains("number of runs = 10"));
	}

	@Test
	void resetRestoresTheStartAndEmptiesHistogramAndTrace() throws Exception {
		GaltonBoardView view = start();
		// The edits, the 25 steps and the reset run in order within one event-thread task.
		onEdt(() -> {
			type(view.NField, "10");
			type(view.pField, "0.8");
			view.highSpeedCheckBox.doClick();
			for (int i = 0; i < 25; i++)
				view.stepBtn.doClick(0);
			view.resetButton.doClick();
		});
		// Reset brings back N 25, p 0.5 and high speed even though all three were changed above,
		// and the field shows the restored N.
		assertEquals(25, board.N);
		assertEquals(0.5, board.p);
		assertEquals(0, board.num);
		assertTrue(board.highSpeed && view.highSpeedCheckBox.isSelected());
		assertEquals("25", view.NField.getText());
		assertEquals(325, ((ElementSet) view.pegSet).getNumberOfElements());
		// A histogram with no data reports null bounds, and the trace keeps only one point.
		assertNull(view.histogram.getBounds());
		assertEquals(1, view.trace.getNumberOfPoints());
		assertTrue(labels(view.plottingPanel).contains("number of runs = 0"));
		assertTrue(board._isPaused());
	}

	@Test
	void highSpeedOffMakesEachStepOneBounce() throws Exception {
		GaltonBoardView view = start();
		onEdt(() -> {
			// With high speed off, one step is one bounce: the ball moves down one row and no run
			// completes.
			view.highSpeedCheckBox.doClick();
			view.stepBtn.doClick(0);
		});
		assertFalse(board.highSpeed);
		assertEquals(1, board.yball);
		assertEquals(0, board.num);
		onEdt(() -> {
			// Ticking the box again restores the many-bounce step, so yball is back at 24 as in
			// the step test.
			view.highSpeedCheckBox.doClick();
			view.stepBtn.doClick(0);
		});
		assertEquals(24, board.yball);
	}

	@Test
	void nFieldRedrawsTheBoardAndClampsN() throws Exception {
		GaltonBoardView view = start();
		onEdt(() -> {
			// One step comes first, so there are runs for the new N to clear.
			view.stepBtn.doClick(0);
			type(view.NField, "10");
		});
		assertEquals(10, board.N);
		// The board now has 10·11/2 = 55 pegs, and both panels' x ranges follow the new N.
		assertEquals(55, ((ElementSet) view.pegSet).getNumberOfElements());
		assertArrayEquals(new double[] { -10, 10, 10, -1 }, view.galtonPanel.getRange());
		assertEquals(-10, view.plottingPanel.getRange()[0]);
		assertNull(view.histogram.getBounds());
		assertTrue(labels(view.plottingPanel).contains("number of runs = 0"));
		// Out-of-range values are clamped and written back to the field: 500 becomes 100 and 1
		// becomes 2.
		onEdt(() -> type(view.NField, "500"));
		assertEquals("100", view.NField.getText());
		onEdt(() -> type(view.NField, "1"));
		assertEquals("2", view.NField.getText());
		// Text that is not a number leaves the last valid N, which is 2.
		onEdt(() -> type(view.NField, "abc"));
		assertEquals("2", view.NField.getText());
		assertEquals(2, board.N);
		assertTrue(view.NField.isEditable());
		// While the simulation plays, neither field accepts edits.
		onEdt(view.startStopButton::doClick);
		assertFalse(view.NField.isEditable() || view.pField.isEditable());
	}

	@Test
	void pFieldClampsPAndOneSendsEveryBallRight() throws Exception {
		GaltonBoardView view = start();
		onEdt(() -> {
			view.stepBtn.doClick(0);
			// As with N, a new p clears the histogram and the run count; 1.7 is clamped to 1 and
			// shown with two decimals.
			type(view.pField, "1.7");
		});
		assertEquals("1.00", view.pField.getText());
		assertNull(view.histogram.getBounds());
		assertTrue(labels(view.plottingPanel).contains("number of runs = 0"));
		onEdt(() -> type(view.pField, "-2"));
		assertEquals("0.00", view.pField.getText());
		onEdt(() -> {
			// With p = 1 every bounce goes the same way, so every ball ends in the bar at 24 and
			// that bar holds the whole fraction.
			type(view.pField, "1");
			view.stepBtn.doClick(0);
		});
		assertEquals(1.0, view.histogram.getBarHeight(24));
	}

	@Test
	void histogramShowsFractionsInUnitBarsCentredOnEachFinalX() throws Exception {
		GaltonBoardView view = start();
		onEdt(() -> {
			// Many runs are made so that the histogram's shape settles near its expected form.
			for (int i = 0; i < 500; i++)
				view.stepBtn.doClick(0);
		});
		double sum = 0;
		// Only even final positions occur, so every odd bar is empty, and the fractions over all
		// bars add up to 1.
		for (int x = -24; x <= 24; x++) {
			sum += view.histogram.getBarHeight(x);
			if (x % 2 != 0)
				assertEquals(0, view.histogram.getBarHeight(x));
		}
		assertEquals(1, sum, 1e-9);
		double top = view.histogram.getBarHeight(0);
		// Each bar spans half a unit on either side of its x, so -0.5 and 0.49 read the same bar
		// as 0.
		assertEquals(top, view.histogram.getBarHeight(-0.5));
		assertEquals(top, view.histogram.getBarHeight(0.49));
		// The loose tolerance of 0.02 allows for random variation in the centre bar.
		assertEquals(0.161, top, 0.02);
		assertTrue(top > view.histogram.getBarHeight(4) && top > view.histogram.getBarHeight(-4));
		double[] bounds = view.histogram.getBounds();
		// The left edge of the data lies half a unit off an even x, for example -24.5.
		assertEquals(0.5, Math.abs(bounds[0] % 2));
		double[] range = view.plottingPanel.getRange();
		// The plot's x range stays at -N..N, while its y range runs from 0 to the tallest bar.
		assertArrayEquals(new double[] { -25, 25, 0, bounds[3] }, range);
		assertEquals(top, range[3], 0.02);
	}

	@Test
	@SuppressWarnings("removal")
	void closingTheBoardExitsThroughOnExitAndTheHistogramOnlyHides() throws Exception {
		GaltonBoardView view = start();
		onEdt(view.startStopButton::doClick);
		JFrame histogram = (JFrame) view.histogramFrame, main = (JFrame) view.galtonFrame;
		// Closing the histogram only hides it and does not stop play.
		onEdt(() -> histogram.dispatchEvent(new WindowEvent(histogram, WindowEvent.WINDOW_CLOSING)));
		assertFalse(histogram.isVisible());
		assertTrue(board._simulation.isPlaying());
		List<Integer> exits = new ArrayList<>();
		// This manager allows every permission check and turns each exit call into a recorded
		// status plus an exception, so System.exit cannot end the test JVM. On Java 18 and later,
		// setSecurityManager throws unless the JVM is started with java.security.manager=allow.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit");
			}
		});
		try {
			// The exit call happens in the frame's closing handler on the event thread, so the
			// exception leaves dispatchEvent there and is asserted inside the same task.
			onEdt(() -> assertThrows(SecurityException.class,
					() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING))));
		} finally {
			// The manager is removed in finally so that its exit interception ends with this test.
			System.setSecurityManager(null);
		}
		// There is exactly one exit, with status 0, after onExit has paused the model and freed
		// it, which leaves x null.
		assertEquals(List.of(0), exits);
		assertTrue(board._isPaused());
		assertNull(board.x);
	}

	@Test
	void rightClickMenuOpensTheDescriptionPage() throws Exception {
		GaltonBoardView view = start();
		onEdt(() -> {
			// The point 200,200 lies inside each panel, and the deepest component there must offer
			// the menu, either its own or one inherited from the panel.
			for (PlottingPanel2D panel : List.of(view.galtonPanel, view.plottingPanel)) {
				Component spot = SwingUtilities.getDeepestComponentAt(panel, 200, 200);
				JMenuItem item = (JMenuItem) ((JComponent) spot).getComponentPopupMenu().getComponent(0);
				assertEquals("Galton Board", item.getText());
			}
			((JMenuItem) view.galtonPanel.getComponentPopupMenu().getComponent(0)).doClick();
		});
		// After the first menu entry is clicked, the page window is any showing frame that holds
		// an editor pane.
		List<Frame> pages = new ArrayList<>();
		for (Frame frame : Frame.getFrames())
			if (frame.isShowing() && !all(frame, JEditorPane.class).isEmpty())
				pages.add(frame);
		assertEquals(1, pages.size());
		// Only the size is compared, by placing it at the origin.
		assertEquals(new Rectangle(0, 0, 819, 685), new Rectangle(pages.get(0).getSize()));
		assertTrue(all(pages.get(0), JEditorPane.class).get(0).getText().contains("moving x by +1 with probability p"));
	}

	@Test
	void lookAndFeelOptionSetsTheNamedOne() throws Exception {
		try {
			// These arguments go through main, which reads the options and sets the named look and
			// feel.
			GaltonBoard.main(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			// An unknown name leaves the current look and feel in place.
			GaltonBoard.main(new String[] { "-_lookAndFeel", "NoSuchLook", "-_doNotDecorateWindows" });
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		} finally {
			// Metal is restored so that later tests do not run under Nimbus.
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		}
	}

	@Test
	void appletHostShowsTheBoardInsideTheApplet() throws Exception {
		// The host shows the board's own window inside the applet, so the "Galton Board" frame
		// never shows, while the histogram still opens in its own frame.
		GaltonBoardAppletHost.main(new String[0]);
		List<String> shown = new ArrayList<>();
		List<GaltonBoardApplet> applets = new ArrayList<>();
		for (Frame frame : Frame.getFrames())
			if (frame.isShowing()) {
				shown.add(frame.getTitle());
				applets.addAll(all(frame, GaltonBoardApplet.class));
			}
		GaltonBoardApplet applet = applets.get(0);
		// Keeping the model in board lets the cleanup pause this simulation too.
		board = (GaltonBoard) applet._model;
		assertTrue(board._view.galtonPanel.isShowing());
		assertTrue(SwingUtilities.isDescendingFrom(board._view.galtonPanel, applet));
		assertTrue(shown.contains("Results Histogram"));
		assertFalse(shown.contains("Galton Board"));
		// Calling stop() on the event thread frees the model, which empties x.
		onEdt(applet::stop);
		assertNull(board.x);
	}

	/**
	 * postActionEvent fires the field's action listeners as pressing Enter would.
	 */
	private static void type(JTextField field, String text) {
		field.setText(text);
		field.postActionEvent();
	}

	private static List<String> labels(Container container) {
		return all(container, JLabel.class).stream().map(JLabel::getText).collect(Collectors.toList());
	}

	/**
	 * Searches depth first and keeps matches at every level, including a matching container and
	 * the matching children inside it.
	 */
	private static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(all((Container) child, type));
		}
		return found;
	}

	/**
	 * Errors thrown in the task, such as failed assertions, are rethrown as themselves so JUnit
	 * reports them directly, while anything else stays wrapped.
	 */
	private static void onEdt(Runnable action) throws Exception {
		try {
			SwingUtilities.invokeAndWait(action);
		} catch (InvocationTargetException exc) {
			if (exc.getCause() instanceof Error)
				throw (Error) exc.getCause();
			throw exc;
		}
	}
}
