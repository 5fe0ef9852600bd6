/*
 * Reacts only to the system time-zone-change broadcast. It reads the new zone ID from the
 * "time-zone" extra and computes its current offset. In the background it loads the stored status,
 * copies it with the new zone fields, merges old with new, and saves the result.
 */
package ru.cylara.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import datasource.MergeRemoteSource
import app.di2.AppInjector
import app.files.StatusRepository
import app.files.TaskRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class TimezoneChangesReceiver : BroadcastReceiver() {

    private val exceptionHandler = TimezoneExceptionHandler()

    @Inject
    lateinit var profileUseCase: TaskRepository

    @Inject
    lateinit var getUserInfoUseCase: StatusRepository

    @Inject
    lateinit var saveUserDataDiffUseCase: MergeRemoteSource

    @Inject
    lateinit var appScope: CoroutineScope

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        // A null action compares unequal, so such intents are ignored.
        if (!intent.action.equals(Intent.ACTION_TIMEZONE_CHANGED)) return

        AppInjector.instance.inject(this)

        // Example: a zone at UTC+3 has an offset of 10,800,000 ms, which gives 180 minutes and is
        // stored as -180. An unknown ID makes getTimeZone return GMT, giving 0.
        intent.extras?.getString("time-zone")?.let { timeZoneString ->
            val timeZone = TimeZone.getTimeZone(timeZoneString)
            // Offset in minutes with inverted sign
            val offset = timeZone.getOffset(Date().time) / 1000 / 60 * -1
            appScope.launch(exceptionHandler) {
                // Without stored status nothing is merged or saved.
                val oldUserInfo = getUserInfoUseCase.fetchStatus() ?: return@launch
                val newUserInfo = oldUserInfo.copy(uiTimeZone = timeZoneString, uiTimeZoneOffset = offset)
                // The merge runs before saveTask, and if it throws the save is skipped and the
                // handler logs.
                saveUserDataDiffUseCase.mergeAccounts(oldUserInfo, newUserInfo)
                profileUseCase.saveTask(newUserInfo)
            }
        }
    }
}
