package app.notifications

/** Subscribes to or unsubscribes from one mail setting. */
interface PushSettingsSource {
    suspend fun fetch(id: String, enabled: Boolean)
}
