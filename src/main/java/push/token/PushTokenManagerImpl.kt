/*
 * Stores a push token and posts it, together with every flag, through the DataFetcher.
 * fetchAndSendToken asks Firebase Messaging for the current token and stores and sends it only
 * when that request succeeds. updateToken does the same with a token from the caller. Both launch
 * in the injected scope with a handler that logs errors, and getToken just reads the stored value.
 */
package push.token

import android.content.Context
import app.data.AppPrefs
import com.google.firebase.messaging.FirebaseMessaging
import data.fetch.DataFetcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.preferences.AppPreferences

/**
 * Keeps the push token and sends it, with the push settings, to the server.
 */
class PushTokenManagerImpl(val repository: AppPreferences,
                           val scope: CoroutineScope,
                           val tokenSender: DataFetcher,
                           context: Context): AppPrefs {

    override fun fetchAndSendToken() {

        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                scope.launch(CoroutineExceptionHandler { _, exception -> ErrorLogger.log(exception) }) {
                    // Saved before sending, so the token stays stored even if the send fails.
                    repository.fcmToken = token
                    // Turns each (setting, value) entry into (setting.key, value).
                    val data = repository.getAllFlags().map { (setting, value) -> setting.key to value }
                    tokenSender.fetch(token, data)
                }
            }
    }

    override fun getToken(): String? {
        return repository.fcmToken
    }

    override fun updateToken(token: String) {
        // Stored on the caller's thread before the launch, so getToken returns the new token
        // immediately.
        repository.fcmToken = token
        scope.launch(CoroutineExceptionHandler { _, exception -> ErrorLogger.log(exception) }) {
            tokenSender.fetch(token, repository.getAllFlags().map { (setting, value) -> setting.key to value })
        }
    }
}
