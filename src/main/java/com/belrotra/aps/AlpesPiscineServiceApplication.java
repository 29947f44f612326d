/*
 * Starts the application process. After the base TiApplication setup, it installs the metadata
 * object and an asset crypt implementation, builds a V8 runtime, and adds eight native module
 * bootstraps loaded by class name. Only once every bootstrap is added does it initialize the Kroll
 * runtime and run the post-create step. It then calls a static onAppCreate hook on five of the
 * module classes by reflection and records descriptive info for all eight modules. Every failure
 * is logged and rethrown as an unchecked exception, so any missing class or failing hook ends
 * onCreate at that point.
 */
package com.belrotra.aps;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class AlpesPiscineServiceApplication extends TiApplication {

	private static final String TAG = "AlpesPiscineServiceApplication";

	@Override
	public void onCreate() {
		super.onCreate();

		// appInfo is a field inherited from TiApplication; it is assigned here, before
		// postAppInfo() runs, so that call already finds this metadata object in it.
		appInfo = new AlpesPiscineServiceAppInfo(this);

		postAppInfo();

		// The crypt implementation is handed to KrollAssetHelper before the runtime exists, so it
		// is in place by the time KrollRuntime.init runs below.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		// This runtime is only configured at this point; it is passed to KrollRuntime.init after
		// all eight external modules have been added to it.
		V8Runtime runtime = new V8Runtime();

		// Register the native bootstraps of the bundled external modules
		try {
			// Class.forName resolves the bootstrap by name at run time, and the raw Class cast
			// lets it be passed to addExternalModule; for example, if the class is absent, a
			// ClassNotFoundException lands in the catch below.
			runtime.addExternalModule("nl.solrovo.android.gcm", (Class) Class.forName("nl.solrovo.android.gcm.GcmBootstrap"));
		}
		catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "nl.solrovo.android.gcm.GcmBootstrap");
			// Unchecked exceptions propagate unchanged, while checked exceptions and Errors are
			// wrapped in a RuntimeException, so onCreate stops here and no later module is added.
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			else {
				throw new RuntimeException(t);
			}
		}

		try {
			// Each following block repeats the same load, register, log and rethrow pattern for
			// one more module, in this order.
			runtime.addExternalModule("ti.map", (Class) Class.forName("ti.map.MapBootstrap"));
		}
		catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.map.MapBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			else {
				throw new RuntimeException(t);
			}
		}

		try {
			runtime.addExternalModule("com.belrotra.chat", (Class) Class.forName("com.belrotra.chat.KitewalkchatandroidBootstrap"));
		}
		catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "com.belrotra.chat.KitewalkchatandroidBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			else {
				throw new RuntimeException(t);
			}
		}

		try {
			runtime.addExternalModule("org.iotashan.TiTouchImageView", (Class) Class.forName("org.iotashan.TiTouchImageView.TiTouchImageViewBootstrap"));
		}
		catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "org.iotashan.TiTouchImageView.TiTouchImageViewBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			else {
				throw new RuntimeException(t);
			}
		}

		try {
			runtime.addExternalModule("ti.ga", (Class) Class.forName("ti.ga.TigaBootstrap"));
		}
		catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.ga.TigaBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			else {
				throw new RuntimeException(t);
			}
		}

		try {
			runtime.addExternalModule("facebook", (Class) Class.forName("facebook.FacebookBootstrap"));
		}
		catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "facebook.FacebookBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			else {
				throw new RuntimeException(t);
			}
		}

		try {
			runtime.addExternalModule("firebase.core", (Class) Class.forName("firebase.core.TitaniumFirebaseCoreBootstrap"));
		}
		catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "firebase.core.TitaniumFirebaseCoreBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			else {
				throw new RuntimeException(t);
			}
		}

		try {
			runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.PlayServicesBootstrap"));
		}
		catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + "ti.playservices.PlayServicesBootstrap");
			if (t instanceof RuntimeException) {
				throw (RuntimeException) t;
			}
			else {
				throw new RuntimeException(t);
			}
		}

		// Initialization happens only after every addExternalModule call, so all eight bootstraps
		// are registered on the runtime it receives.
		KrollRuntime.init(this, runtime);
		// Called after the runtime is initialized and before any module hook below.
		postOnCreate();

		try {
			// getMethod looks up a public onAppCreate(TiApplication), and invoke(null, this) calls
			// it as a static method with this application as its argument.
			Class.forName("nl.solrovo.android.gcm.GCMModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		}
		catch (Throwable t) {
			Throwable toReport = t;
			Log.e(TAG, "Error invoking: " + "nl.solrovo.android.gcm.GCMModule" + "." + "onAppCreate" + "()");
			// invoke wraps anything the hook throws in an InvocationTargetException. For example,
			// a hook throwing IllegalStateException is unwrapped here and that
			// IllegalStateException itself is rethrown, while lookup failures such as
			// NoSuchMethodException are reported as they are.
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				toReport = t.getCause();
			}

			// The rethrow rule matches the one for bootstraps: unchecked causes propagate as is
			// and anything else is wrapped, so a failing hook skips all later hooks and info
			// records.
			if (toReport instanceof RuntimeException) {
				throw (RuntimeException) toReport;
			}
			else {
				throw new RuntimeException(toReport);
			}
		}

		// Records descriptive info for the module whose hook just ran; the ti.map, firebase.core
		// and ti.playservices modules get an info record but no onAppCreate call.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Gcm", "nl.solrovo.android.gcm", "A2371685-B58E-42E4-8403-DF23A877FF0C", "2.0.0", "Google Cloud Push for Titanium", "Pat Doe <pat@mail.example>", "Apache License, Version 2.0", "Copyright (c) 2015-2016 by Pat Doe"));

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "4.2.0", "External version of Map module to support new Google Map v2 sdk", "Sam Roe", "Apache Public License v2", "Copyright (c) 2013-2017 by Axway, Inc."));

		try {
			Class.forName("com.belrotra.chat.KitewalkchatandroidModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		}
		catch (Throwable t) {
			Throwable toReport = t;
			Log.e(TAG, "Error invoking: " + "com.belrotra.chat.KitewalkchatandroidModule" + "." + "onAppCreate" + "()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				toReport = t.getCause();
			}

			if (toReport instanceof RuntimeException) {
				throw (RuntimeException) toReport;
			}
			else {
				throw new RuntimeException(toReport);
			}
		}

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("kitewalkchatandroid", "com.belrotra.chat", "1f94e21d-0591-451b-9b9e-7a80618fd48b", "1.0", "kitewalkchatandroid", "Alex Poe", "Specify your license", "Copyright (c) 2016 by Your Company"));

		try {
			Class.forName("org.iotashan.TiTouchImageView.TiTouchImageViewModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		}
		catch (Throwable t) {
			Throwable toReport = t;
			Log.e(TAG, "Error invoking: " + "org.iotashan.TiTouchImageView.TiTouchImageViewModule" + "." + "onAppCreate" + "()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				toReport = t.getCause();
			}

			if (toReport instanceof RuntimeException) {
				throw (RuntimeException) toReport;
			}
			else {
				throw new RuntimeException(toReport);
			}
		}

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titouchimageview", "org.iotashan.TiTouchImageView", "773f5121-35cb-47cc-9081-6d0f84bf1606", "2.0.0", "TiTouchImageView", "Kim Loe", "MIT", "Copyright (c) 2014 by Kim Loe"));

		try {
			Class.forName("ti.ga.TigaModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		}
		catch (Throwable t) {
			Throwable toReport = t;
			Log.e(TAG, "Error invoking: " + "ti.ga.TigaModule" + "." + "onAppCreate" + "()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				toReport = t.getCause();
			}

			if (toReport instanceof RuntimeException) {
				throw (RuntimeException) toReport;
			}
			else {
				throw new RuntimeException(toReport);
			}
		}

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("tiga", "ti.ga", "e0babc76-21f5-4fbf-8581-ae0b00235068", "4.0.1", "tiga", "Your Name", "Specify your license", "Copyright (c) 2016 by Your Company"));

		try {
			Class.forName("facebook.TiFacebookModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		}
		catch (Throwable t) {
			Throwable toReport = t;
			Log.e(TAG, "Error invoking: " + "facebook.TiFacebookModule" + "." + "onAppCreate" + "()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				toReport = t.getCause();
			}

			if (toReport instanceof RuntimeException) {
				throw (RuntimeException) toReport;
			}
			else {
				throw new RuntimeException(toReport);
			}
		}

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "7.3.1", "facebook", "Lee Moe and Jo Noe (Appcelerator)", "Apache License Version 2.0", "Copyright (c) 2014 by Lee Moe, Copyright (c) 2009-present by Appcelerator"));

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core", "firebase.core", "ab3474fc-9923-4cda-a651-0dfc2ba3ad4c", "3.0.0", "titanium-firebase-core", "Max Coe", "Apache 2", "Copyright (c) 2017-present by Max Coe"));

		KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "11.0.40", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017 by Axway Appcelerator"));
	}

	/**
	 * Empty override: the superclass version is not called, so this method does nothing with the
	 * root activity.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
