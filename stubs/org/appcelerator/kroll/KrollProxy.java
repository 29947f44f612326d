// Stand-in for the Titanium SDK (the host; not served): the native side of an object that
// JavaScript creates. Events go to the functions JavaScript added with addEventListener.
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.appcelerator.titanium.TiApplication;

public class KrollProxy {
	private final KrollObject krollObject = new KrollObject();
	private final HashMap<String, List<KrollFunction>> listeners = new HashMap<>();

	/**
	 * Ignores the dict here; Titanium's stores it as the proxy's properties.
	 */
	public void handleCreationDict(KrollDict options) {
	}

	public Activity getActivity() {
		return TiApplication.getInstance().getCurrentActivity();
	}

	public KrollObject getKrollObject() {
		return krollObject;
	}

	public void addEventListener(String event, KrollFunction listener) {
		listeners.computeIfAbsent(event, k -> new ArrayList<>()).add(listener);
	}

	public boolean fireEvent(String event, Object data) {
		List<KrollFunction> functions = listeners.get(event);
		if (functions == null) {
			return false;
		}
		for (KrollFunction function : functions) {
			function.callAsync(krollObject, (HashMap) data);
		}
		return true;
	}
}
