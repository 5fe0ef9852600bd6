// Stand-in for Firebase Performance's FirebasePerfUrlConnection (Firebase is not served here): it
// records nothing and hands the connection back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) { return connection; }
}
