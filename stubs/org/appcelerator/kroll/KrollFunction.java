// Stand-in for the Titanium SDK (the host; not served): a JavaScript function handed to native code.
package org.appcelerator.kroll;

import java.util.HashMap;

public interface KrollFunction {
	void callAsync(KrollObject krollObject, HashMap args);
}
