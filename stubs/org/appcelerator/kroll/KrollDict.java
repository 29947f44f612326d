// Stand-in for the Titanium SDK (the host; not served): the dictionary that carries JavaScript
// objects to native code. Its text form is JSON.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class KrollDict extends HashMap<String, Object> {
	public KrollDict() {
	}

	public KrollDict(Map<? extends String, ? extends Object> map) {
		super(map);
	}

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	@Override
	public String toString() {
		return new JSONObject(this).toString();
	}
}
