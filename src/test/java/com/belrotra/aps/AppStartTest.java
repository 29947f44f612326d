/*
 * Checks under Robolectric that the Application built from the manifest is the Titanium app, that
 * packaged-script reads go to AssetCryptImpl, that the eight external modules appear in a set
 * order in both the V8 runtime and the module-info list, and that the launcher activity becomes
 * the current activity.
 */
package com.belrotra.aps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: Android creates the Application from the manifest and the launcher activity opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void applicationRegistersEveryModuleAndLauncherOpens() {
		TiApplication app = (TiApplication) RuntimeEnvironment.getApplication();
		assertTrue(app instanceof AlpesPiscineServiceApplication);
		assertSame(app, TiApplication.getInstance());

		// AssetCryptImpl holds no scripts, so even the app's entry script reads as null.
		assertTrue(KrollAssetHelper.getAssetCrypt() instanceof AssetCryptImpl);
		assertNull(KrollAssetHelper.getAssetCrypt().readAsset("Resources/app.js"));

		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// The key set is copied into a list and compared with an ordered list, so both membership
		// and registration order are checked.
		assertEquals(List.of("nl.solrovo.android.gcm", "ti.map", "com.belrotra.chat", "org.iotashan.TiTouchImageView",
				"ti.ga", "facebook", "firebase.core", "ti.playservices"), new ArrayList<>(runtime.externalModules.keySet()));

		List<String> ids = new ArrayList<>();
		for (KrollModuleInfo info : KrollModule.customModuleInfoList) {
			ids.add(info.id);
		}
		// Only the last eight entries are compared, since modules registered earlier may come
		// first in the list.
		assertEquals(List.of("nl.solrovo.android.gcm", "ti.map", "com.belrotra.chat", "org.iotashan.TiTouchImageView",
				"ti.ga", "facebook", "firebase.core", "ti.playservices"), ids.subList(ids.size() - 8, ids.size()));

		AlpesPiscineServiceActivity activity = Robolectric.setupActivity(AlpesPiscineServiceActivity.class);
		assertSame(activity, app.getCurrentActivity());
	}
}
