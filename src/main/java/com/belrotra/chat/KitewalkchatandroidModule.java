/*
 * Declares the script-facing module Kitewalkchatandroid, whose method and property only log and
 * return fixed text.
 */
package com.belrotra.chat;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Kitewalkchatandroid", id="com.belrotra.chat")
public class KitewalkchatandroidModule extends KrollModule
{

	private static final String LCAT = "KitewalkchatandroidModule";
	private static final boolean DBG = TiConfig.LOGD;


	public KitewalkchatandroidModule()
	{
		super();
	}

	/**
	 * Runs once at application creation and only writes a debug log line.
	 */
	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}

	/**
	 * Callable from scripts and always returns "hello world".
	 */
	@Kroll.method
	public String example()
	{
		Log.d(LCAT, "example called");
		return "hello world";
	}

	@Kroll.getProperty
	public String getExampleProp()
	{
		Log.d(LCAT, "get example property");
		return "hello world";
	}

	/**
	 * Only logs the value and does not store it, so the getter keeps returning "hello world".
	 */
	@Kroll.setProperty
	public void setExampleProp(String value) {
		Log.d(LCAT, "set example property: " + value);
	}
}
