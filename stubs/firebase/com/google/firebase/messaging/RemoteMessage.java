// Stand-in for Firebase Messaging's RemoteMessage (Firebase is not served here): the data a test or
// the start hands to FirebaseMessagingService.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null) data.put(key, value.toString());
        }
    }

    public Map<String, String> getData() { return data; }
}
