// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (Firebase is not served here): it keeps
// the user id and the log lines the app gives it in memory and reports nothing.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public String userId = "";
    public final List<String> logs = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void setUserId(String identifier) { userId = identifier; }

    public void log(String message) { logs.add(message); }
}
