/*
 * Runs when a notification action is broadcast. It injects its dependencies and reads the
 * "notificationId" extra, doing nothing if the extra is missing. It then marks that notification
 * read and removes its link in the background. It finally opens either the intent's data URI or
 * MainActivity.
 */
package ru.cylara.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import datasource.LinkRemoteSource
import app.di2.AppInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notifications.ProjectBoardRepository
import ru.cylara.ui.MainActivity
import javax.inject.Inject

class MarkNotificationReadBroadcastReceiver : BroadcastReceiver() {

    private val exceptionHandler = NotificationExceptionHandler()
    @Inject
    lateinit var changeNotificationUseCase: ProjectBoardRepository

    @Inject
    lateinit var saveNotificationDiffUseCase: LinkRemoteSource

    @Inject
    lateinit var appScope: CoroutineScope

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        // The system creates receivers itself, so the fields are filled here before any use.
        AppInjector.instance.inject(this)
        intent.extras?.getString("notificationId")?.let { notificationId ->
            appScope.launch(exceptionHandler) {
                changeNotificationUseCase.markNotificationRead(id = notificationId)
                saveNotificationDiffUseCase.removeLink(notificationId)
            }
            val intentToOpen = if (intent.data != null) {
                Intent(Intent.ACTION_VIEW, intent.data)
            } else {
                Intent(context, MainActivity::class.java)
            }
            // Required when starting an activity from a non-activity context.
            intentToOpen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With a null context no screen opens, but the background update already launched.
            context?.startActivity(intentToOpen)
        }
    }
}
