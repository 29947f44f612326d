/*
 * Kroll external-module hook whose bootstrap call goes straight to native code.
 */
package nl.solrovo.android.gcm;

import org.appcelerator.kroll.KrollExternalModule;

public class GcmBootstrap implements KrollExternalModule
{
	public void bootstrap()
	{
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
