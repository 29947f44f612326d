// Stand-in for the Titanium SDK (the host; not served): its debug-logging setting.
package org.appcelerator.kroll.common;

public class TiConfig {
	public static final boolean LOGD = false;
}
