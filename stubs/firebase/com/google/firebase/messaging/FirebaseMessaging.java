// Stand-in for Firebase Messaging's FirebaseMessaging (Firebase is not served here). getToken
// answers with the token of the setting Store reads, or fails when none is set.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging(FirebaseApp.getInstance());

    public static Store store = new Store();

    public final FirebaseApp firebaseApp;
    public final AutoInit autoInit = new AutoInit();

    FirebaseMessaging(FirebaseApp firebaseApp) { this.firebaseApp = firebaseApp; }

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    public Task<String> getToken() {
        String token = store.getToken();
        if (token == null) {
            return Tasks.forException(new IOException("no token: set " + Store.TOKEN_SETTING));
        }
        return Tasks.forResult(token);
    }

    public class AutoInit {
        private boolean initialized;
        public Boolean autoInitEnabled;

        public synchronized void initialize() {
            if (!initialized) {
                initialized = true;
                autoInitEnabled = null;
            }
        }
    }
}
