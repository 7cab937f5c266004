/*
 * Stand-in for the library class org.opensourcephysics.tools.ToolForDataFull: the full data tool,
 * which the stand-in does not offer.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
