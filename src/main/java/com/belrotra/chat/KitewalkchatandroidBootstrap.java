/*
 * Hands the module's bootstrap call straight to a native method.
 */
package com.belrotra.chat;

import org.appcelerator.kroll.KrollExternalModule;

public class KitewalkchatandroidBootstrap implements KrollExternalModule
{
	public void bootstrap()
	{
		nativeBootstrap();
	}

	private native void nativeBootstrap();
}
