// Stand-in for Firebase Performance's RemoteConfigManager (Firebase is not served here): a failed
// config fetch is only logged.
package com.google.firebase.perf.config;

import android.util.Log;

public class RemoteConfigManager {
    public static void onFetchFailure(RemoteConfigManager manager, Exception exception) {
        Log.w("FirebasePerformance", "Call to Remote Config failed", exception);
    }
}
