package app.preferences

/**
 * A push-notification setting: key is the store key and the server's setting id, pushId the id
 * of its item on the settings screen, title its string resource. The push types themselves are
 * not in the sources yet.
 */
enum class AppFlag(val key: String, val pushId: String, val title: Int)
