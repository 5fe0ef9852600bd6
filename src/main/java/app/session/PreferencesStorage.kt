/*
 * Persists the app's session, sync and UI settings in one SharedPreferences file, each setting
 * under a fixed key from the companion object. Most properties map one key to a typed getter with
 * a default. Each setter opens its own editor and writes one key, so separate setters never share
 * a write. saveTokens, saveName and clearAuthState are the writes that cover several keys, and
 * clearAuthState is what turns isAuthorized back to false. Flags are stored under keys that
 * AppFlag supplies, not under the companion constants.
 */
package app.session

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import android.content.SharedPreferences
import app.preferences.AppFlag
import app.preferences.AppPreferences
import java.util.UUID

/**
 * Adapter that implements [AppPreferences] using [SharedPreferences].
 */
class PreferencesStorage(private val prefs: SharedPreferences) : AppPreferences {

    /**
     * Renaming any of these strings orphans the values already stored under the old name, because
     * reads would then fall back to their defaults.
     */
    private companion object {
        const val KEY_AUTH_TOKEN = "auth_token_key"
        const val KEY_REFRESH_TOKEN = "refresh_token_key"
        const val KEY_LAST_SYNC_TIME = "last_sync_time"
        const val KEY_COLUMN_ID = "column_id"
        const val KEY_UNIQUE_DEVICE_ID = "unique_device_id"
        const val KEY_FCM_TOKEN = "fcm_token_key"
        const val KEY_LAST_APP_VERSION = "last_app_version"
        const val KEY_IS_USE_DEBUG_SERVER = "use_debug_server"
        const val KEY_BASE_URL = "base_url"
        const val KEY_LAST_OPENED_PROJECT = "last_opened_project"
        const val KEY_CALENDAR_DATE = "calendar_date"
        const val KEY_TABLE_THIRD_COLUMN_VALUE = "table_third_column_value"
        const val KEY_LAST_BLOCK_HEAD = "last_block_head"
        const val KEY_LAST_BLOCK_TYPE = "last_block_type"
        const val KEY_LAST_BLOCK_MESSAGE = "last_block_message"
        const val KEY_LAST_SYNC_SUCCESSFUL = "last_sync_successful"
        const val KEY_SHOULD_SYNC_DATA = "should_sync_data"
        const val KEY_DARK_THEME_MODE = "dark_theme_mode"
        const val KEY_TABLE_FIRST_COLUMN_VALUE = "table_first_column_value"
        const val KEY_TABLE_SECOND_COLUMN_VALUE = "table_second_column_value"
        const val KEY_TABLE_SORT_ORDER = "table_sort_order"
        const val KEY_INITIAL_SYNC = "initial_sync_key"
        const val KEY_IS_NOTIFICATION_PERMISSION = "notification_permission_key"
        const val KEY_IS_TASK_NAME_MULTY = "task_name_multy"
        const val KEY_TASK_WIDGET_ACTIVE_TAB = "task_widget_active_tab"
        const val KEY_IS_FIRST_LAUNCH = "first_launch"
        const val KEY_HUAWEI_TOKEN = "huawei_token_key"
        const val KEY_FIRST_NAME = "first_name"
        const val KEY_LAST_NAME = "last_name"
    }

    /**
     * Falls back to an empty string when no token is stored, for example after clearAuthState.
     * TokenAuthenticator compares two reads of this value to detect a refresh done by another
     * thread.
     */
    override val authToken: String
        get() = prefs.getString(KEY_AUTH_TOKEN, "")!!

    override val refreshToken: String
        get() = prefs.getString(KEY_REFRESH_TOKEN, "")!!

    override var lastSyncTime: Long
        get() = prefs.getLong(KEY_LAST_SYNC_TIME, 0)
        set(value) {
            // The getter returns 0 until a sync time has been stored.
            val editor = prefs.edit()
            editor.putLong(KEY_LAST_SYNC_TIME, value)
            editor.apply()
        }

    override var columnId: String
        get() = prefs.getString(KEY_COLUMN_ID, "")!!
        set(value) {
            val editor = prefs.edit()
            editor.putString(KEY_COLUMN_ID, value)
            // commit writes synchronously and returns once the disk write finishes. The apply
            // calls elsewhere update memory at once and write in the background.
            editor.commit()
        }

    /**
     * The ID is created lazily. The first read with no stored value generates a random UUID and
     * stores it, and later reads return that same string.
     */
    override val uniqueDeviceId: String
        get() {
            var id = prefs.getString(KEY_UNIQUE_DEVICE_ID, null)
            if (id == null) {
                id = UUID.randomUUID().toString()
                val editor = prefs.edit()
                editor.putString(KEY_UNIQUE_DEVICE_ID, id)
                editor.apply()
            }
            return id
        }

    override var fcmToken: String?
        get() = prefs.getString(KEY_FCM_TOKEN, null)
        set(value) {
            val editor = prefs.edit()
            // A null value removes the key, so the getter returns null again.
            editor.putString(KEY_FCM_TOKEN, value)
            editor.apply()
        }

    override var lastAppVersion: String
        get() = prefs.getString(KEY_LAST_APP_VERSION, "")!!
        set(value) {
            val editor = prefs.edit()
            editor.putString(KEY_LAST_APP_VERSION, value)
            editor.apply()
        }

    override var isUseDebugServer: Boolean
        get() = prefs.getBoolean(KEY_IS_USE_DEBUG_SERVER, false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean(KEY_IS_USE_DEBUG_SERVER, value)
            editor.apply()
        }

    /**
     * This property is read-only. It is null when nothing is stored, and in that case
     * TokenAuthenticator uses its constructor's base URL.
     */
    override val baseUrl: String?
        get() = prefs.getString(KEY_BASE_URL, null)

    override var lastOpenedProject: String?
        get() = prefs.getString(KEY_LAST_OPENED_PROJECT, null)
        set(value) {
            val editor = prefs.edit()
            editor.putString(KEY_LAST_OPENED_PROJECT, value)
            editor.apply()
        }

    /**
     * The getter returns 0 until a date has been stored.
     */
    override var lastCalendarDate: Long
        get() = prefs.getLong(KEY_CALENDAR_DATE, 0)
        set(value) {
            val editor = prefs.edit()
            editor.putLong(KEY_CALENDAR_DATE, value)
            editor.apply()
        }

    override var tableThirdColumnValue: String?
        get() = prefs.getString(KEY_TABLE_THIRD_COLUMN_VALUE, null)
        set(value) {
            val editor = prefs.edit()
            editor.putString(KEY_TABLE_THIRD_COLUMN_VALUE, value)
            editor.apply()
        }

    override var lastBlockHead: String
        get() = prefs.getString(KEY_LAST_BLOCK_HEAD, "")!!
        set(value) {
            val editor = prefs.edit()
            editor.putString(KEY_LAST_BLOCK_HEAD, value)
            editor.apply()
        }

    /**
     * The getter returns 0 until a block type has been stored.
     */
    override var lastBlockType: Int
        get() = prefs.getInt(KEY_LAST_BLOCK_TYPE, 0)
        set(value) {
            val editor = prefs.edit()
            editor.putInt(KEY_LAST_BLOCK_TYPE, value)
            editor.apply()
        }

    override var lastBlockMessage: String
        get() = prefs.getString(KEY_LAST_BLOCK_MESSAGE, "")!!
        set(value) {
            val editor = prefs.edit()
            editor.putString(KEY_LAST_BLOCK_MESSAGE, value)
            editor.apply()
        }

    /**
     * Defaults to true, so syncing stays on until something stores false.
     */
    override var shouldSyncData: Boolean
        get() = prefs.getBoolean(KEY_SHOULD_SYNC_DATA, true)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean(KEY_SHOULD_SYNC_DATA, value)
            editor.apply()
        }

    override var darkThemeMode: Int
        get() {
            // With no stored value, this returns MODE_NIGHT_NO on API 28 and
            // MODE_NIGHT_FOLLOW_SYSTEM on API 29 and later. A stored value takes precedence on
            // every API level.
            val default = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                AppCompatDelegate.MODE_NIGHT_NO
            } else {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            return prefs.getInt(KEY_DARK_THEME_MODE, default)
        }
        set(value) {
            val editor = prefs.edit()
            editor.putInt(KEY_DARK_THEME_MODE, value)
            editor.apply()
        }

    override var isTaskNameMulty: Boolean
        get() = prefs.getBoolean(KEY_IS_TASK_NAME_MULTY, false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean(KEY_IS_TASK_NAME_MULTY, value)
            editor.apply()
        }

    override var tableFirstColumnValue: Boolean
        get() = prefs.getBoolean(KEY_TABLE_FIRST_COLUMN_VALUE, false)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean(KEY_TABLE_FIRST_COLUMN_VALUE, value)
            editor.apply()
        }

    override var tableSecondColumnValue: String?
        get() = prefs.getString(KEY_TABLE_SECOND_COLUMN_VALUE, null)
        set(value) {
            val editor = prefs.edit()
            editor.putString(KEY_TABLE_SECOND_COLUMN_VALUE, value)
            editor.apply()
        }

    override var tableSortOrder: String?
        get() = prefs.getString(KEY_TABLE_SORT_ORDER, null)
        set(value) {
            val editor = prefs.edit()
            editor.putString(KEY_TABLE_SORT_ORDER, value)
            editor.apply()
        }

    /**
     * Returns false until markInitialSyncDone runs, and again after clearAuthState removes the
     * key.
     */
    override fun isInitialSync(): Boolean {
        return prefs.getBoolean(KEY_INITIAL_SYNC, false)
    }

    override fun markInitialSyncDone() {
        val editor = prefs.edit()
        editor.putBoolean(KEY_INITIAL_SYNC, true)
        editor.apply()
    }

    /**
     * This class only ever writes true for this key.
     */
    override fun setNotificationPermissionGranted() {
        val editor = prefs.edit()
        editor.putBoolean(KEY_IS_NOTIFICATION_PERMISSION, true)
        editor.apply()
    }

    override fun isNotificationPermissionGranted(): Boolean {
        return prefs.getBoolean(KEY_IS_NOTIFICATION_PERMISSION, false)
    }

    /**
     * The getter returns 0 until a tab has been stored.
     */
    override var taskWidgetActiveTab: Int
        get() = prefs.getInt(KEY_TASK_WIDGET_ACTIVE_TAB, 0)
        set(value) {
            val editor = prefs.edit()
            editor.putInt(KEY_TASK_WIDGET_ACTIVE_TAB, value)
            editor.apply()
        }

    /**
     * Defaults to true, so a fresh install reads as a first launch until false is stored.
     */
    override var isFirstLaunch: Boolean
        get() = prefs.getBoolean(KEY_IS_FIRST_LAUNCH, true)
        set(value) {
            val editor = prefs.edit()
            editor.putBoolean(KEY_IS_FIRST_LAUNCH, value)
            editor.apply()
        }

    /**
     * Only read here; no setter for this key appears in this class.
     */
    override fun getHuaweiToken(): String? {
        return prefs.getString(KEY_HUAWEI_TOKEN, null)
    }

    /**
     * True only when both tokens contain non-whitespace text. After clearAuthState both read as
     * empty strings, so this becomes false.
     */
    override val isAuthorized: Boolean
        get() = !this.authToken.isBlank() && !this.refreshToken.isBlank()

    override fun setLastSyncSuccessful(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(KEY_LAST_SYNC_SUCCESSFUL, value)
        editor.apply()
    }

    /**
     * Writes under the flag's own key, which getAllFlags reads back.
     */
    override fun setBooleanFlag(flag: AppFlag, value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(flag.key, value)
        editor.apply()
    }

    override fun getAllFlags(): List<Pair<AppFlag, Boolean>> {
        // Yields one pair per AppFlag constant, in declaration order. A flag that was never
        // written reads as true.
        return AppFlag.values().map { flag ->
            val settingValue = prefs.getBoolean(flag.key, true)
            Pair(flag, settingValue)
        }
    }

    override fun saveTokens(token: String, refreshToken: String) {
        // Both tokens go into one editor, so they are applied together. apply updates the
        // in-memory values before it returns, so an authToken read right afterwards already sees
        // the new token.
        val editor = prefs.edit()
        editor.putString(KEY_AUTH_TOKEN, token)
        editor.putString(KEY_REFRESH_TOKEN, refreshToken)
        editor.apply()
    }

    /**
     * The user's name as the sign-up reply gives it; both parts go into one edit.
     */
    override fun saveName(firstName: String, lastName: String) {
        // Both name parts are written in the same apply call.
        val editor = prefs.edit()
        editor.putString(KEY_FIRST_NAME, firstName)
        editor.putString(KEY_LAST_NAME, lastName)
        editor.apply()
    }

    override fun clearAuthState() {
        val editor = prefs.edit()
        // The initial-sync flag is also removed, so isInitialSync reads false afterwards.
        editor.remove(KEY_AUTH_TOKEN)
        editor.remove(KEY_REFRESH_TOKEN)
        editor.remove(KEY_INITIAL_SYNC)
        // commit makes the removal synchronous, so the tokens are gone before TokenAuthenticator
        // returns null.
        editor.commit()
    }
}
