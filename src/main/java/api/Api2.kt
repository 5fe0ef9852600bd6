/*
 * Retrofit calls that invite a user to a project and report a store purchase; callers read each
 * raw Response's status themselves.
 */
package api

import app.api3.InviteResponse
import dto.PurchaseRequestDto
import dto.PurchaseResponseDto
import request.InviteRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface Api2 {
    @POST("/api/project/invite")
    suspend fun inviteUser(@Body request: InviteRequest): Response<InviteResponse>

    @POST("/api/mobile/purchase")
    suspend fun sendPurchase(@Body request: PurchaseRequestDto): Response<PurchaseResponseDto>
}
