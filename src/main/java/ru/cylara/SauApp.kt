/*
 * Sets up the application process at startup: it injects its dependencies, installs the shared
 * image loader and starts two coroutine pipelines on a scope that lives as long as the process.
 * One pipeline turns each signal on the sync channel into a sync run, gated by the UI state and a
 * user preference. The other refreshes widgets for each signal on its own channel. It also
 * observes the process lifecycle, initialises time-zone data and creates the default notification
 * channel. The core component is assigned before injection runs, and every injected field is read
 * only after the inject call.
 */
package ru.cylara

import analytics.Analytics
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.di2.AppInjector
import app.sync.UpdateWidgetListener
import app.sync.StartSyncListener
import coil.Coil
import coil.ImageLoader
import com.jakewharton.threetenabp.AndroidThreeTen
import core.CoreComponent
import app.di2.ServiceProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.plus
import logging.ErrorLogger
import app.preferences.AppPreferences
import app.preferences.Preferences
import datasource.FlowProvider
import usecases.NotificationRepository
import ru.cylara.utils.ApplicationLifecycleListener
import javax.inject.Inject

class SauApp : Application() {

    /**
     * Only the first value is read here: while it is true, incoming sync requests are dropped.
     */
    @Inject
    lateinit var uiState: MutableStateFlow<Pair<Boolean, Boolean>>

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var lifecycleListener: ApplicationLifecycleListener

    /**
     * Each Unit sent is one sync request; receiveAsFlow hands each element to one collector only.
     */
    @Inject
    lateinit var syncChannel: Channel<Unit>

    @Inject
    lateinit var widgetUpdateChannel: Channel<Unit>

    @Inject
    lateinit var preferenceChangeChannel: Channel<Preferences>

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var userCacheRepository: NotificationRepository

    @Inject
    lateinit var notificationRepository: NotificationRepository

    /**
     * Set in onCreate from the sync component; reading it earlier throws.
     */
    lateinit var headerBinding: FlowProvider

    /**
     * NONE skips locking, and the value is the same instance that onCreate injects with.
     */
    val component: AppInjector by lazy(LazyThreadSafetyMode.NONE) {
        AppInjector.instance
    }

    @OptIn(FlowPreview::class)
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        // applicationScope is already usable here because property initializers run at
        // construction, before onCreate.
        app.tasks.ui.component = CoreComponent(applicationContext, applicationScope)
        AppInjector.instance.inject(this)

        // The sync component is created once and cached in its companion
        val syncComponent = ServiceProvider.syncHandler()

        headerBinding = syncComponent.headerBinding
        // Coil requests that do not pass their own loader use this injected one.
        Coil.setImageLoader(imageLoader)

        // Each sync request reads the server's last commands at the moment it is received.
        // Requests arriving while a full sync waits for the main screen are dropped, not deferred;
        // the others run a sync when the sync setting is on.
        val syncFlow = syncChannel.receiveAsFlow()
            .map { uiState.value }
            .filter { (isFullSync, _) -> !isFullSync }
            .map { appPreferences.shouldSyncData }

        // flatMapMerge runs sync flows concurrently: three requests with the setting on may start
        // three syncs at once, while a false value yields an empty flow and does nothing.
        syncFlow.flatMapMerge { s: Boolean ->
            if (s) {
                StartSyncListener(this)()
            } else {
                emptyFlow()
            }
        }.launchIn(applicationScope + exceptionHandler)

        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(lifecycleListener)

        // Updates run one after another, in the order the signals arrive.
        widgetUpdateChannel.receiveAsFlow()
            .onEach { UpdateWidgetListener(this@SauApp)() }
            .launchIn(applicationScope)

        AndroidThreeTen.init(this)

        // The same string serves as both id and visible name; re-creating a channel with an
        // existing id on each start does not duplicate it.
        val channel = NotificationChannel(
            getString(R.string.default_notification_channel_id),
            getString(R.string.default_notification_channel_id),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private val exceptionHandler = CoroutineExceptionHandler { _, t ->
        ErrorLogger.log("Error in applicationScope: $t")
    }

    /**
     * With no dispatcher given, coroutines launched here run on Dispatchers.Default, and the scope
     * is never cancelled.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())
}
