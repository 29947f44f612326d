// Stand-in for the Titanium SDK (the host; not served): an activity that starts others for a result.
package org.appcelerator.titanium.util;

import android.content.Intent;

public interface TiActivitySupport {
	void launchActivityForResult(Intent intent, int code, TiActivityResultHandler handler);
}
