/*
 * Runs when a notification is opened. It copies up to four string extras from the intent into a
 * map. If a GCMModule instance exists, the map goes to it directly. Otherwise the map is saved as
 * a string in the app property datosNotificacion, marked as received in background. Either way it
 * then opens the app's launch activity and closes itself.
 */
package nl.solrovo.android.gcm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class NotificationActivity extends Activity {

    private static final String TAG = "NotificationActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Log.i(TAG, "ENTRA NotificationActivity");
        
        // Get the intent of this activity
        Intent intent = getIntent();

        // Extract parameters from the intent
        HashMap<String, Object> data = new HashMap<String, Object>();
        // Only extras actually present are copied, so absent keys are missing from the map rather
        // than mapped to null.
        if (intent.hasExtra("tipo")) {
            data.put("tipo", intent.getStringExtra("tipo"));
        }
        if (intent.hasExtra("quien")) {
            data.put("quien", intent.getStringExtra("quien"));
        }
        if (intent.hasExtra("mensaje_id")) {
            data.put("mensaje_id", intent.getStringExtra("mensaje_id"));
        }
        if (intent.hasExtra("datos")) {
            data.put("datos", intent.getStringExtra("datos"));
        }
        
        // A null instance means no module is available to take the data now, so it is kept for
        // later.
        GCMModule gcmModule = GCMModule.getInstance();
        if (gcmModule != null) {
        	gcmModule.sendMessage(data);
        }else{
            // The saved dictionary holds the same entries twice, at top level and nested under
            // "data", alongside the inBackground flag.
            KrollDict kdata = new KrollDict(data);
            kdata.put("data",data);
            kdata.put("inBackground", true);
            
            TiApplication.getInstance().getAppProperties().setString("datosNotificacion",kdata.toString());
            Log.d(TAG, "Saving data in props: " + kdata.toString());
            
        }
        TiApplication app = TiApplication.getInstance();
        String appName = app.getApplicationContext().getPackageName();
        Intent launchIntent = app.getApplicationContext().getPackageManager().getLaunchIntentForPackage( appName );
        startActivity(launchIntent);
        
        // Finishing right after the launch keeps this pass-through screen out of the back stack.
        this.finish();


    }
}
