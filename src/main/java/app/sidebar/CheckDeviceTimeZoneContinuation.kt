/*
 * Copies the device time zone into the fetched user profile, merges the old and new records, then
 * saves the updated one.
 */
package app.sidebar

import java.time.OffsetTime
import java.util.TimeZone
import ru.cylara.ui.MainActivity

internal suspend fun checkDeviceTimeZone(activity: MainActivity) {
    val deviceTimeZone = TimeZone.getDefault()
    // Minutes with the sign flipped: at UTC+03:00, 10800 seconds become -180.
    val deviceTimeZoneOffset = -1 * OffsetTime.now().offset.totalSeconds / 60

    // With no user info fetched, nothing is merged or saved.
    val userInfo = activity.getUserInfoUseCase.fetchStatus() ?: return
    val userInfoRemote = userInfo.copy(uiTimeZone = deviceTimeZone.id, uiTimeZoneOffset = deviceTimeZoneOffset)
    activity.saveUserDataDiffUseCase.mergeAccounts(userInfo, userInfoRemote)
    activity.profileUseCase.saveTask(userInfoRemote)
}
