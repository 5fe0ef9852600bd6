package dto

import com.google.gson.annotations.SerializedName

/**
 * Body of /api/mobile/purchase: the purchases Google Play reported, for the server to check with
 * Google before it grants premium.
 */
class PurchaseRequestDto(
    @SerializedName("items") val items: List<PurchaseItemDto>
)

/**
 * One purchase: its Google Play purchase token, the store product id and the quantity (as the
 * billing wrapper hands them on, see app.billing.toLabelTriple).
 */
class PurchaseItemDto(
    @SerializedName("purchaseToken") val purchaseToken: String,
    @SerializedName("productId") val productId: String,
    @SerializedName("quantity") val quantity: String
)
