/*
 * Robolectric tests of NotificationActivity and TiFirebaseInstanceIDService against GCMModule.
 * Before each test, the static GCMModule.instance is reset to null, so every test starts with no
 * module. Tests that need a module build a GCMModule and register a listener that records each
 * event's arguments in events. With no module, an opened notification is expected to be saved as
 * JSON under "datosNotificacion" in the "titanium" shared preferences. With a module, the
 * notification should arrive as a "message" event and nothing should be saved. Either way, the
 * activity must finish and start AlpesPiscineServiceActivity.
 */
package nl.solrovo.android.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.belrotra.aps.AlpesPiscineServiceActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 9 and 10: a notification opened, and a push token refreshed. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Receives the arguments of every event fired to the listeners the tests register. It is a
	 * fresh list for each test.
	 */
	private final List<HashMap> events = new ArrayList<>();

	@Before
	public void moduleNotLoaded() throws Exception {
		// JavaScript has not loaded the push module yet in a new process.
		Field instance = GCMModule.class.getDeclaredField("instance");
		// The field is private, so it must be made accessible. The null target in set works
		// because the field is static.
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private static Intent notification() {
		// Three extras: tipo, quien and datos, the last holding JSON as a string.
		return new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)
				.putExtra("tipo", "chat").putExtra("quien", "Ana").putExtra("datos", "{\"idGrupo\":\"10\"}");
	}

	private static String savedProperty() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("titanium", Context.MODE_PRIVATE)
				.getString("datosNotificacion", null);
	}

	private static void assertOpensTheApp(NotificationActivity activity) {
		assertTrue(activity.isFinishing());
		assertEquals(AlpesPiscineServiceActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void notificationIsSavedWhenTheModuleIsNotLoaded() throws Exception {
		NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, notification()).setup().get();

		JSONObject saved = new JSONObject(savedProperty());
		// Five keys are expected: tipo, quien, datos, inBackground and data.
		assertEquals(5, saved.length());
		assertEquals("chat", saved.getString("tipo"));
		assertEquals("Ana", saved.getString("quien"));
		assertEquals("{\"idGrupo\":\"10\"}", saved.getString("datos"));
		assertTrue(saved.getBoolean("inBackground"));
		JSONObject data = saved.getJSONObject("data");
		// Data holds the three extras only. There is no mensaje_id because this intent carries
		// none.
		assertEquals(3, data.length());
		assertFalse(data.has("mensaje_id"));
		assertEquals("Ana", data.getString("quien"));
		assertOpensTheApp(activity);
	}

	@Test
	public void notificationGoesToTheLoadedModule() {
		GCMModule module = new GCMModule();
		// The listener is registered before the activity is built, so the event sent on opening is
		// caught.
		module.addEventListener("message", (krollObject, args) -> events.add(args));
		NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class,
				notification().putExtra("mensaje_id", "77")).setup().get();

		assertEquals(1, events.size());
		Map event = events.get(0);
		assertEquals("77", event.get("mensaje_id"));
		assertEquals("chat", event.get("tipo"));
		// A delivered event reports inBackground false, whereas the saved copy in the previous
		// test reports true.
		assertEquals(false, event.get("inBackground"));
		assertEquals("Ana", ((Map) event.get("data")).get("quien"));
		// A delivered notification must leave nothing saved in the preferences.
		assertNull(savedProperty());
		assertOpensTheApp(activity);
	}

	@Test
	public void tokenRefreshReachesTheLoadedModule() {
		Intent refresh = new Intent("com.google.firebase.INSTANCE_ID_EVENT");
		// Without the module the service runs and hands the token to no one.
		Robolectric.buildService(TiFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);

		GCMModule module = new GCMModule();
		module.addEventListener("token", (krollObject, args) -> events.add(args));
		// The second start uses start id 2 and should now produce exactly one "token" event.
		Robolectric.buildService(TiFirebaseInstanceIDService.class, refresh).create().startCommand(0, 2);
		assertEquals(1, events.size());
		// The deviceToken is compared with whatever FirebaseInstanceId returns in this test
		// environment.
		assertEquals(FirebaseInstanceId.getInstance().getToken(), events.get(0).get("deviceToken"));
	}
}
