package users.davidson.wochristian.stp.GaltonBoard_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Galton board model. A ball starts at (0,0) and drops one row per bounce, moving x by +1 with
 * probability p and by -1 otherwise. The histogram collects each final x.
 */
public class GaltonBoard extends AbstractModel {
	public GaltonBoardSimulation _simulation = null;
	public GaltonBoardView _view = null;
	public GaltonBoard _model = this;

	public int _getStepsPerDisplay() {
		return 1;
	} // end of _getStepsPerDisplay

	public static String _getEjsModel() {
		return "users/sample/jdoe/stp/GaltonBoard.xml";
	}

	public static String _getModelDirectory() {
		return "users/sample/jdoe/stp/";
	} // end of _getModelDirectory

	public static Set<String> _getEjsResources() {
		Set<String> resourceList = new HashSet<String>();
		resourceList.add("users/sample/jdoe/stp/GaltonBoard/GaltonBoard.gif");
		resourceList.add("users/sample/jdoe/stp/GaltonBoard/GaltonBoard.html");
		return resourceList;
	}

	public static void main(String[] args) {
		String look = null;
		boolean decorated = true;

		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				if (args[i].equals("-_lookAndFeel")) {
					// The argument after the flag is taken as its value and skipped. If the flag
					// comes last, indexing past the end throws.
					look = args[++i];
				} else if (args[i].equals("-_decorateWindows")) {
					decorated = true;
				} else if (args[i].equals("-_doNotDecorateWindows")) {
					decorated = false;
				}
			}
		}

		if (look != null)
			OSPRuntime.setLookAndFeel(decorated, look);
		ResourceLoader.addSearchPath(_getModelDirectory());

		boolean usingJar = false;
		try {
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("C:/ejs/EJS_4.1/bin/config/");
				usingJar = true;
			}
		} catch (Exception exc) {
			usingJar = false;
		}

		// If the property variable screen is defined then we set the default screen to
		// it
		try {
			// If the screen property is missing or not an integer, parseInt throws and the default
			// screen is left unchanged.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch (Exception exc) {
		}

		if (usingJar == false)
			Simulation.setPathToLibrary("C:/ejs/EJS_4.1/bin/config/");

		new GaltonBoard(args);
	}

	/**
	 * Creates the Simulation including the Frame
	 */
	public GaltonBoard() {
		this(null, null, null, null, null, false);
	}

	/**
	 * Creates a Simulation including the Frame with arguments
	 * 
	 * @param args String[] the simulation arguments
	 */
	public GaltonBoard(String[] args) {
		this(null, null, null, null, args, true);
	}

	/**
	 * Creates a simulation (and its view) on the screen (either as an applet or as
	 * an independent window
	 * 
	 * @param viewName String name passed on to the view (may be null)
	 * @param frame   Frame to use as the parent Frame (may be null)
	 * @param url     URL the codebase
	 * @param appl    LauncherApplet Applet to use for parameter exchange (if NULL
	 *                this is a standalone simulation)
	 * @param args    String[] initial arguments
	 * @param play    boolean flag passed on to the simulation
	 */
	public GaltonBoard(String viewName, Frame frame, URL url, LauncherApplet appl, String[] args, boolean play) {
		__theArguments = args;
		__theApplet = appl;

		// Request '.' as the decimal separator
		NumberFormat formatter = NumberFormat.getInstance();
		if (formatter instanceof DecimalFormat) {
			DecimalFormat decimalFormatter = (DecimalFormat) formatter;
			java.text.DecimalFormatSymbols decimalFormatSymbols = decimalFormatter.getDecimalFormatSymbols();
			decimalFormatSymbols.setDecimalSeparator('.');
			decimalFormatter.setDecimalFormatSymbols(decimalFormatSymbols);
		}

		_simulation = new GaltonBoardSimulation(this, viewName, frame, url, play);
		_view = (GaltonBoardView) _simulation.getView();
		_simulation.processArguments(args);
	}

	public View getView() {
		return _view;
	}

	public Simulation getSimulation() {
		return _simulation;
	}

	public void _resetSolvers() {
		_external.resetIC();
	} // end of _resetSolvers

	public String _externalInitCommand(String cmd) {
		return "";
	}

	/**
	 * Set the values of the simulation variables to the external application. This
	 * is an empty function that should be overriden as needed
	 * 
	 * @param status   boolean true to set a proposed status, false if this is
	 *                 normal data
	 * @param theModel ExternalApp the external application
	 */
	public synchronized void _externalSetValues(boolean status, ExternalApp theModel) {
	}

	/**
	 * Get the values from the simulation variables of the external application.
	 * This is an empty function that should be overriden as needed
	 * 
	 * @param status   boolean true to set a proposed status, false if this is
	 *                 normal data
	 * @param theModel ExternalApp the external application
	 */
	public synchronized void _externalGetValues(boolean status, ExternalApp theModel) {
	}

	public int N = 25;
	/**
	 * Triangular count of pegs in rows 0..N-1. For N = 25 this is 25*26/2 = 325.
	 */
	public int npegs = N * (N + 1) / 2;
	public double[] x;
	public double[] y;
	public double p = 0.5;
	public int num = 0;
	public boolean highSpeed = true;
	public int xball = 0;
	public int yball = 0;

	public void _initialization1() {
		positionPegs();
	}

	public void _evolution1() {
		if (highSpeed) {
			// Runs at least 10*N bounces (250 for N = 25), then keeps going until the ball is on
			// the last row. Every frame therefore ends with the ball on row N-1.
			int remaining = 10 * N;
			do {
				_view.trace.addPoint(xball, yball);
				bounce();
				remaining--;
			} while (remaining > 0 || yball != N - 1);
		} else {
			bounce();
		}
	}

	/**
	 * One bounce moves the ball down a row. Moves happen only on rows 1..N-1, so there are N-1 of
	 * them and the final x lies in [-(N-1), N-1] with the parity of N-1. On reaching row N the
	 * result is recorded, counted, and the ball and trace restart at the top.
	 */
	public void bounce() {
		yball++;
		if (yball < N) {
			if (Math.random() < p) {
				xball++;
			} else {
				xball--;
			}
		} else {
			_view.histogram.append(xball);
			num++;
			xball = 0;
			yball = 0;
			_view.trace.clear();
		}
	}

	/**
	 * Fills x and y row by row, so both arrays must hold at least N(N+1)/2 entries. Row 2 gives x
	 * = -2, 0, 2. Ball positions always land on these peg positions.
	 */
	public void positionPegs() {
		int i = 0;
		for (int row = 0; row < N; row++) {
			for (int col = 0; col <= row; col++) {
				x[i] = 2 * col - row;
				y[i] = row;
				i++;
			}
		}
	}

	/**
	 * Clamps N to 2..100. The arrays are reallocated before positionPegs, which writes up to index
	 * npegs-1. The histogram is cleared because results from another N do not belong to the new
	 * board.
	 */
	public void changeN() {
		N = Math.min(100, N);
		N = Math.max(N, 2);
		npegs = N * (N + 1) / 2;
		x = new double[npegs];
		y = new double[npegs];

		xball = 0;
		yball = 0;
		_view.trace.clear();
		_view.histogram.clear();
		num = 0;
		positionPegs();
	}

	/**
	 * Clamps p to [0,1]. At p = 1 the ball always moves right. Old results are cleared since they
	 * come from a different distribution.
	 */
	public void changeP() {
		p = Math.max(0.0, p);
		p = Math.min(1.0, p);

		xball = 0;
		yball = 0;
		_view.trace.clear();
		_view.histogram.clear();
		num = 0;
	}

	/**
	 * -N keeps the leftmost peg and outcome, -(N-1), inside the panel.
	 */
	public double _method_for_galtonPanel_minimumX() {
		return -N;
	} // end of ..._minimumX method

	/**
	 * N can only be edited while paused.
	 */
	public boolean _method_for_NField_editable() {
		return _isPaused();
	} // end of ..._editable method

	/**
	 * The simulation loop is disabled while changeN replaces the peg arrays and enabled again
	 * afterwards. The other actions follow the same pattern.
	 */
	public void _method_for_NField_action() {
		_simulation.disableLoop();
		changeN();
		_simulation.enableLoop();
	} // end of ..._action method

	public boolean _method_for_pField_editable() {
		return _isPaused();
	} // end of ..._editable method

	public void _method_for_pField_action() {
		_simulation.disableLoop();
		changeP();
		_simulation.enableLoop();
	} // end of ..._action method

	public void _method_for_startStopButton_actionOn() {
		_simulation.disableLoop();
		_play();
		_simulation.enableLoop();
	} // end of ..._actionOn method

	public void _method_for_startStopButton_actionOff() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	} // end of ..._actionOff method

	public void _method_for_stepBtn_action() {
		_simulation.disableLoop();
		_step();
		_simulation.enableLoop();
	} // end of ..._action method

	public void _method_for_resetButton_action() {
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	} // end of ..._action method

	public double _method_for_plottingPanel_minimumX() {
		return -N;
	} // end of ..._minimumX method

	public String _method_for_plottingPanel_TRmessage() {
		return "number of runs = " + _format(num, "0");
	} // end of ..._TRmessage method

	/**
	 * N and npegs are set together, and the arrays are sized from npegs. positionPegs depends on
	 * that agreement.
	 */
	public synchronized void reset() {
		N = 25;
		npegs = N * (N + 1) / 2;
		x = new double[npegs];
		for (int i = 0; i < npegs; i++)
			x[i] = 0.;
		y = new double[npegs];
		for (int i = 0; i < npegs; i++)
			y[i] = 0.;
		p = 0.5;
		num = 0;
		highSpeed = true;
		xball = 0;
		yball = 0;
	} // end of reset

	public synchronized void initialize() {
		// Pegs are positioned here, after reset has allocated x and y.
		_initialization1();
		_resetSolvers();
	} // end of initialize

	public synchronized void step() {
		_evolution1();
	} // end of step

	public synchronized void update() {
	} // end of update

	public void _freeMemory() {

		x = null;
		y = null;
		System.gc();
	} // end of freeMemory

} // end of java code
