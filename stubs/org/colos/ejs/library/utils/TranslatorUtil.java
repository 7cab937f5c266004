/*
 * Stand-in for the library class org.colos.ejs.library.utils.TranslatorUtil: no translations ship,
 * so it holds none.
 */
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
