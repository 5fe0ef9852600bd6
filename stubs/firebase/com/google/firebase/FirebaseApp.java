// Stand-in for Firebase's FirebaseApp (Firebase is not served here). It connects to nothing.
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public static FirebaseApp getInstance() { return INSTANCE; }

    /** Firebase's default when the manifest sets no data-collection flag. */
    public boolean isDataCollectionDefaultEnabled() { return true; }
}
