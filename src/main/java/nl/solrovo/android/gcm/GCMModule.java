package nl.solrovo.android.gcm;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

/**
 * Push module. JavaScript loading it makes it the instance that NotificationActivity and
 * TiFirebaseInstanceIDService hand their data to; until then getInstance returns null.
 */
@Kroll.module(name="Gcm", id="nl.solrovo.android.gcm")
public class GCMModule extends KrollModule
{
	private static final String LCAT = "GCMModule";
	/**
	 * Null until the first construction; callers must check before handing data over.
	 */
	private static GCMModule instance = null;

	public GCMModule()
	{
		super();
		// Each new instance replaces the static one, so getInstance returns the module created
		// last.
		instance = this;
	}

	public static GCMModule getInstance()
	{
		return instance;
	}

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}

	/**
	 * Fires "message" with the notification's values, the same map under "data", and
	 * inBackground false, the shape NotificationActivity saves when the module is not loaded.
	 */
	public void sendMessage(HashMap<String, Object> messageData)
	{
		KrollDict data = new KrollDict(messageData);
		data.put("data", messageData);
		data.put("inBackground", false);
		fireEvent("message", data);
	}

	/**
	 * Fires "token" with the new token under "deviceToken".
	 */
	public void onTokenRefresh(String token)
	{
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("deviceToken", token);
		fireEvent("token", data);
	}
}
