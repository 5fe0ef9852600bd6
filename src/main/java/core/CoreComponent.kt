package core

import analytics.Analytics
import android.appwidget.AppWidgetManager
import android.content.ClipboardManager
import android.content.Context
import androidx.work.WorkManager
import app.preferences.AppPreferences
import app.session.EventTracker
import app.session.PreferencesStorage
import com.amplitude.api.Amplitude
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import app.preferences.Preferences
import java.io.File

/**
 * The core component: what the application itself gives every other component (context, the
 * application scope, Gson, the settings store, analytics, system services and the app's channels).
 * Built once in SauApp.onCreate and kept in app.tasks.ui.component.
 */
class CoreComponent(val context: Context, val coroutineScope: CoroutineScope) {

    val gson: Gson by lazy { Gson() }

    val appPreferences: AppPreferences by lazy {
        PreferencesStorage(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))
    }

    val analytics: Analytics by lazy { EventTracker(Amplitude.getInstance()) }

    /** Requests a sync with the server. */
    val syncChannel: Channel<Unit> = Channel<Unit>()

    /** Requests a refresh of the home-screen widgets. */
    val widgetUpdateChannel: Channel<Unit> = Channel<Unit>()

    /**
     * Carries the state of the running sync to every screen and listener that reads it (each
     * reader gets the latest state, then each new one); a sync never waits for a reader.
     */
    val syncStateChannel: Channel<Preferences> = SyncStateChannel()

    val workManager: WorkManager get() = WorkManager.getInstance(context)

    val clipboardManager: ClipboardManager
        get() = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val appWidgetManager: AppWidgetManager get() = AppWidgetManager.getInstance(context)

    val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    val filesDirectory: File get() = context.filesDir

    private companion object {
        const val PREFERENCES_NAME = "sau_preferences"
    }
}
