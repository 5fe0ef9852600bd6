package app.preferences

/**
 * The app's settings store: session tokens, sync state, screen choices and flags. Implemented by
 * app.session.PreferencesStorage over SharedPreferences.
 */
interface AppPreferences {
    val authToken: String
    val refreshToken: String
    var lastSyncTime: Long
    var columnId: String
    val uniqueDeviceId: String
    var fcmToken: String?
    var lastAppVersion: String
    var isUseDebugServer: Boolean

    /**
     * The server base URL set in the settings, or null to use the app's own host.
     */
    val baseUrl: String?
    var lastOpenedProject: String?
    var lastCalendarDate: Long
    var tableThirdColumnValue: String?
    var lastBlockHead: String
    var lastBlockType: Int
    var lastBlockMessage: String
    var shouldSyncData: Boolean
    var darkThemeMode: Int
    var isTaskNameMulty: Boolean
    var tableFirstColumnValue: Boolean
    var tableSecondColumnValue: String?
    var tableSortOrder: String?
    var taskWidgetActiveTab: Int
    var isFirstLaunch: Boolean
    val isAuthorized: Boolean

    fun isInitialSync(): Boolean
    fun markInitialSyncDone()
    fun setNotificationPermissionGranted()
    fun isNotificationPermissionGranted(): Boolean
    fun getHuaweiToken(): String?
    fun setLastSyncSuccessful(value: Boolean)
    fun setBooleanFlag(flag: AppFlag, value: Boolean)
    fun getAllFlags(): List<Pair<AppFlag, Boolean>>
    fun saveTokens(token: String, refreshToken: String)
    fun saveName(firstName: String, lastName: String)
    fun clearAuthState()

    /** Whether a quick-add text may hold several lines, one task each (the isTaskNameMulty flag). */
    fun isMultilineInputEnabled(): Boolean = isTaskNameMulty

    /** The same flag, under the name the dashboard's quick add reads. */
    fun isMultilineEnabled(): Boolean = isMultilineInputEnabled()
}
