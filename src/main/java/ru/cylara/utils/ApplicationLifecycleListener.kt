/*
 * Runs work when the app moves between foreground and background. On start, and only when the
 * authorization flag is set, it launches a collector that turns preference values from a channel
 * into sync signals, then runs a one-off sequence of fetch calls. On stop it cancels that
 * collector through the shared `job` field and deletes old pictures. Both launches use a
 * `SupervisorJob` scope on the IO dispatcher and a handler that logs failures.
 */
package ru.cylara.utils

import android.content.Context
import android.os.Environment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import app.data.AppPrefs
import data.fetch.DataFetcher
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.preferences.AppPreferences
import app.preferences.Preferences
import usecases.ProjectRepository
import app.repository.ProfileSource
import app.util.AppUtils

class ApplicationLifecycleListener(
    private val cacheProvider: Channel<Preferences>,
    private val syncTrigger: Channel<Unit>,
    private val settingsStore: DataFetcher,
    private val cacheManager: AppPrefs,
    private val sessionCloser: ProjectRepository,
    private val syncer: ProfileSource,
    private val networkMonitor: AppPreferences,
    private val appContext: Context
) : LifecycleObserver {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Starts as an empty placeholder so that a stop before any start can still cancel it; each
     * start replaces it with the new collector.
     */
    private var job: Job = Job()
    private val exceptionHandler = ForegroundExceptionHandler()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        if (networkMonitor.isAuthorized) {
            // Cancels only the debounced collector; the one-off sequence launched directly in
            // `scope` is not cancelled here.
            job.cancel(null)
        }
        ErrorLogger.debug("Removing old photos")

        // Pictures older than one hour are deleted
        val filesDir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (filesDir?.isDirectory == true) {
            val files = filesDir.list()
            files?.forEach { filename ->
                val file = File(filesDir, filename)
                // The cutoff is now minus 3,600,000 ms, so with now at 5,000,000 a file modified
                // at 1,000,000 is deleted and one modified at 2,000,000 is kept.
                if (file.lastModified() < Date().time - TimeUnit.HOURS.toMillis(1)) {
                    file.delete()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        if (networkMonitor.isAuthorized) {
            // `Started` values are dropped before debouncing, so they never reset the one-minute
            // timer.
            val flow = cacheProvider.receiveAsFlow()
                .filterNot { it == Preferences.Started }

            // A value passes only after 60,000 ms with no newer value, so a burst of changes
            // yields one sync signal.
            val debouncedFlow =
                flow.debounce(TimeUnit.MINUTES.toMillis(1))

            // Triggers a sync for every debounced change unless the mode is off
            job = (
                debouncedFlow.onEach { mode ->
                    if (mode != Preferences.Idle) {
                        syncTrigger.send(Unit)
                    }
                }).launchIn(CoroutineScope(scope.coroutineContext + exceptionHandler)
            )

            // The steps run in order, and the first one that throws skips the rest; the handler
            // logs it and the supervisor keeps `scope` usable.
            scope.launch(exceptionHandler) {
                syncTrigger.send(Unit)
                cacheManager.fetchAndSendToken()
                sessionCloser.execute()
                syncer.fetchProfile()
            }
        }
    }

    private class ForegroundExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.error("Error on move to foreground: $exception")
        }
    }
}
