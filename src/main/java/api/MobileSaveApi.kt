package api

import app.sync.model.SyncPayload
import app.sync2.SyncChangesResponse
import annotations.a_2
import annotations.i_2
import annotations.o_2

interface MobileSaveApi {

    /**
     * deviceInfo goes as a plain String tagged MobileDeviceInfo, beside the payload.
     */
    @o_2("/api/mobile/save")
    suspend fun saveMobileDevice(
        @i_2("MobileDeviceInfo") deviceInfo: String,
        @a_2 payload: SyncPayload
    ): SyncChangesResponse
}
