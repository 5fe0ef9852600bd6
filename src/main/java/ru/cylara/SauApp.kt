package ru.cylara

import analytics.Analytics
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.di4.AppComponent
import coil.Coil
import coil.ImageLoader
import com.jakewharton.threetenabp.AndroidThreeTen
import core.CoreComponent
import data.DataComponent
import api.SauComponent
import domain.DomainComponent
import app.tasks.ui.ViewFinder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.plus
import logging.ErrorLogger
import preferences.PreferenceChange
import preferences.Preferences
import datasource.FlowProvider
import repository.NotificationRepository
import repository.UserCacheRepository
import ru.cylara.utils.ApplicationLifecycleListener
import sync.SyncComponent
import app.sync.di.SyncComponentImpl
import sync.SyncDependencies
import syncapi.SyncApi
import javax.inject.Inject

class SauApp : Application() {

    @Inject
    lateinit var uiState: StateFlow<Pair<Boolean, Boolean>>

    @Inject
    lateinit var appPreferences: Preferences

    @Inject
    lateinit var lifecycleListener: ApplicationLifecycleListener

    @Inject
    lateinit var syncChannel: Channel<Unit>

    @Inject
    lateinit var widgetUpdateChannel: Channel<Unit>

    @Inject
    lateinit var preferenceChangeChannel: Channel<PreferenceChange>

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var userCacheRepository: UserCacheRepository

    @Inject
    lateinit var notificationRepository: NotificationRepository

    lateinit var headerBinding: FlowProvider

    /**
     * Built on first access; NONE means no locking, so the first read must not race across
     * threads.
     */
    val component: SauComponent by lazy(LazyThreadSafetyMode.NONE) {
        SauComponent(this)
    }

    @OptIn(FlowPreview::class)
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        // applicationScope is already set here even though it is declared below, because property
        // initializers run at construction, before onCreate.
        ViewFinder.component = CoreComponent(applicationContext, applicationScope)
        AppComponent.get().inject(this)

        val dataComponent = DataComponent.get()
        val domainComponent = DomainComponent.get()
        val syncDependencies = SyncDependencies(domainComponent, dataComponent, ViewFinder.component)

        // The sync component is created once and cached in its companion
        val syncComponent: SyncApi = SyncComponent.instance ?: synchronized(SyncComponent::class) {
            SyncComponent.instance ?: SyncComponentImpl(syncDependencies)
        }.also { SyncComponent.instance = it }

        headerBinding = syncComponent.headerBinding
        Coil.setImageLoader(imageLoader)

        // Each sync request reads the UI state at the moment it is received. Requests arriving
        // while the first flag is false are dropped, not deferred. Only the second flag is passed
        // on.
        val syncFlow = syncChannel.receiveAsFlow()
            .map { uiState.value }
            .filter { (isForeground, _) -> isForeground }
            .map { (_, isFullSync) -> isFullSync }

        // Full syncs run concurrently, up to the flatMapMerge default of 16. A false flag yields
        // an empty flow and does nothing.
        syncFlow.flatMapMerge { s: Boolean ->
            if (s) {
                ClearSyncFlow(this)
            } else {
                emptyFlow()
            }
        }.launchIn(applicationScope + exceptionHandler)

        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(lifecycleListener)

        // Widget refreshes run one at a time, in the order requests are received.
        widgetUpdateChannel.receiveAsFlow()
            .onEach { userCacheRepository.refreshWidgets() }
            .launchIn(applicationScope)

        AndroidThreeTen.init(this)

        // The same string is used as both the channel id and its visible name. Creating a channel
        // that already exists does not change its importance.
        val channel = NotificationChannel(
            getString(R.string.default_notification_channel_id),
            getString(R.string.default_notification_channel_id),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Logs only the exception's string form, not its stack trace.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, t ->
        ErrorLogger.log("Error in applicationScope: $t")
    }

    /**
     * A SupervisorJob means one failing child does not cancel its siblings or the scope.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())
}
