/*
 * Stand-in for the library class org.opensourcephysics.display.OSPRuntime: sets the Swing look and
 * feel.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	/**
	 * Sets the look and feel of that name (an installed one, such as Metal or Nimbus, or a class
	 * name) and whether it decorates the windows. An unknown name leaves the look and feel as it is.
	 */
	public static void setLookAndFeel(boolean decorated, String name) {
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(name))
				name = info.getClassName();
		try {
			UIManager.setLookAndFeel(name);
		} catch (Exception exc) {
			System.err.println("Unknown look and feel: " + name);
			return;
		}
		JFrame.setDefaultLookAndFeelDecorated(decorated);
		JDialog.setDefaultLookAndFeelDecorated(decorated);
	}
}
