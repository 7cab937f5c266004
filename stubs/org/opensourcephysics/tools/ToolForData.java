/*
 * Stand-in for the library class org.opensourcephysics.tools.ToolForData: the data tool that the
 * library's panel menus open. The stand-in's menus open none, so the tool is not kept.
 */
package org.opensourcephysics.tools;

public class ToolForData {
	public static void setTool(ToolForData tool) {
	}
}
