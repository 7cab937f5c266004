/*
 * Stand-in for the library class org.opensourcephysics.tools.ResourceLoader: finds resources on the
 * class path, as named or under one of the search paths.
 */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<>();

	public static void addSearchPath(String path) {
		searchPaths.add(path);
	}

	/**
	 * This stub searches only the class path and returns a URL, unlike the library's
	 * ResourceLoader, which also looks in the file system and returns a Resource.
	 */
	public static URL getResource(String name) {
		name = name.startsWith("/") ? name.substring(1) : name;
		URL url = ResourceLoader.class.getResource("/" + name);
		for (int i = 0; url == null && i < searchPaths.size(); i++)
			url = ResourceLoader.class.getResource("/" + searchPaths.get(i) + name);
		return url;
	}
}
