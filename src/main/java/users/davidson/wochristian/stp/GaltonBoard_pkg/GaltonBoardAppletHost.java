/*
 * Stands in for a browser: the anonymous stub answers the applet's questions about where it lives
 * and what it was given, the frame supplies the window, and main calls the life-cycle methods in
 * the order a browser would. The document base and the code base are both the working directory,
 * every parameter lookup gives null, and there is no applet context.
 */
package users.davidson.wochristian.stp.GaltonBoard_pkg;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;

import javax.swing.JFrame;

/**
 * Example: runs GaltonBoardApplet as an applet host does, and no more: a frame holding the applet,
 * an applet stub giving the working directory as the code base, init() and start(), and stop() when
 * the frame is closed.
 */
@SuppressWarnings("removal")
public class GaltonBoardAppletHost {
	public static void main(String[] args) throws MalformedURLException {
		// The empty path resolves against the working directory, so this is a file: URL for that
		// directory.
		URL codeBase = Path.of("").toUri().toURL();
		GaltonBoardApplet applet = new GaltonBoardApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return codeBase;
			}

			public URL getCodeBase() {
				return codeBase;
			}

			public String getParameter(String name) {
				return null;
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});
		JFrame frame = new JFrame("Galton Board Applet");
		frame.add(applet);
		frame.setSize(561, 401);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// JFrame runs window listeners before its default close operation, so stop() finishes
		// before EXIT_ON_CLOSE ends the program.
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				applet.stop();
			}
		});
		applet.init();
		applet.start();
		frame.setVisible(true);
	}
}
