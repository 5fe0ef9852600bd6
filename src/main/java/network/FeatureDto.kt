package network

import com.google.gson.annotations.SerializedName

/**
 * One card of the welcome carousel as the server sends it (Api.fetchFeatures); the features
 * table keeps the same fields.
 */
data class FeatureDto(
    @SerializedName("mobileFeatureId") val id: Int,
    @SerializedName("sortIndex") val order: Int,
    @SerializedName("name") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("darkImageUrl") val darkImageUrl: String,
)
