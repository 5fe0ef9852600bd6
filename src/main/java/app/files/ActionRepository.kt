package app.files

import network.RequestPayload

interface ActionRepository {
    /**
     * Result carries the outcome, and even a success may hold a null ApiResponse.
     */
    suspend fun performAction(actionUrl: String, method: String, body: RequestPayload?): Result<ApiResponse?>
    suspend fun performActionById(actionId: Int, data: RequestPayload?): Result<ApiResponse?>
}
