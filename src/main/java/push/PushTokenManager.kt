package push

/** The push token holder (getToken, fetchAndSendToken, updateToken) under the name screens import. */
typealias PushTokenManager = app.data.AppPrefs
