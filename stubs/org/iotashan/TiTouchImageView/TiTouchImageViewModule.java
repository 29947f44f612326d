// Stand-in for a bundled Titanium module that the app loads by name (not served; the module's own
// work is not rebuilt): the module with the onAppCreate hook the Application calls.
package org.iotashan.TiTouchImageView;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;

public class TiTouchImageViewModule extends KrollModule {
	public static void onAppCreate(TiApplication app) {
	}
}
