package dto

import app.sync2.PremiumInfo
import com.google.gson.annotations.SerializedName

/**
 * Answer of /api/mobile/purchase: the user's premium state once the purchase is confirmed, in the
 * shape of /api/dataset/appProfile's PremiumInfo.
 */
class PurchaseResponseDto(
    @SerializedName("items") val items: List<PremiumInfo>?
)
