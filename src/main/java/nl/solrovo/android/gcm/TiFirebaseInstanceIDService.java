package nl.solrovo.android.gcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Receives token refreshes from Firebase, including the very first token.
 */
public class TiFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "TiFirebaseIIDService";


    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        GCMModule gcmModule = GCMModule.getInstance();

        // The module may not be loaded when the service runs in the background
        if (gcmModule != null) {
            // When the module is absent, the refreshed token is only logged and not passed on.
            gcmModule.onTokenRefresh(refreshedToken);
        }
    }
}
