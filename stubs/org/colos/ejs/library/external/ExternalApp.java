/*
 * Stand-in for the library class org.colos.ejs.library.external.ExternalApp: the link to an external
 * application that computes the model. No such application is linked, so there is nothing to reset.
 */
package org.colos.ejs.library.external;

public class ExternalApp {
	public void resetIC() {
	}
}
