package app.preferences

/**
 * A push-notification setting: key is the store key and the server's setting id, pushId the id
 * of its item on the settings screen, title its string resource. It declares no entries: the
 * app's code names no push kind (PushService shows every message alike, from its title, body and
 * link; notifications carry no type; no string, and no server setting id, names one), so the
 * settings screen lists no push switches.
 */
enum class AppFlag(val key: String, val pushId: String, val title: Int)
