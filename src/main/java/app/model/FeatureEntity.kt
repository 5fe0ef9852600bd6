package app.model

/**
 * Row of the `Features` table (AppFeaturesDatabase): one card of the start screen.
 * */
data class FeatureEntity(
    @JvmField val mobileFeatureId: Int,
    @JvmField val sortIndex: Int,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val imageUrl: String,
    @JvmField val darkImageUrl: String,
)
