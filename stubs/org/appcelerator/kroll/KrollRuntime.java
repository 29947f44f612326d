// Stand-in for the Titanium SDK (the host; not served): the JavaScript runtime that the
// Application initialises. The engine itself is not rebuilt.
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime {
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime) {
		instance = runtime;
	}

	public static KrollRuntime getInstance() {
		return instance;
	}
}
