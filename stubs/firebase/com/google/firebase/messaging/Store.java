// Stand-in for Firebase Messaging's token Store (Firebase is not served here). The token comes from
// the setting firebase.messaging.token (a system property); without it there is none.
package com.google.firebase.messaging;

public class Store {
    public static final String TOKEN_SETTING = "firebase.messaging.token";

    public String getToken() {
        String token = System.getProperty(TOKEN_SETTING);
        return token == null || token.isEmpty() ? null : token;
    }
}
