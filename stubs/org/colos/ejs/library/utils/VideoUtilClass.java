/*
 * Stand-in for the library class org.colos.ejs.library.utils.VideoUtilClass: video capture of the
 * view is not offered.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
