// Stand-in for the Titanium SDK (the host; not served): Ti.App.Properties, kept in the app's
// SharedPreferences named "titanium".
package org.appcelerator.titanium;

import android.content.Context;
import android.content.SharedPreferences;

public class TiProperties {
	private final SharedPreferences preferences;

	public TiProperties(Context context) {
		preferences = context.getSharedPreferences("titanium", Context.MODE_PRIVATE);
	}

	public void setString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
}
