/*
 * Registers this device with the server: it sends the device model and the syncer's built sync
 * data through saveMobileDevice, then emits the server's response to the collector.
 */
package sync.diffs

import android.os.Build
import kotlinx.coroutines.flow.FlowCollector
import api.MobileSaveApi
import app.sync2.SyncChangesResponseBody

internal suspend fun syncChangesStep1(
    syncer: SyncChangesUseCaseImpl,
    deviceSource: MobileSaveApi,
    collector: FlowCollector<SyncChangesResponseBody>
) {
    val deviceModel = Build.MODEL
    val upstreamValue = syncer.buildSyncData()
    val result = deviceSource.saveMobileDevice(deviceModel, upstreamValue)
    // One response is emitted per call; if the save throws, nothing is emitted.
    collector.emit(result)
}
