package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность тарифа подписки
 * */
@Entity(tableName = "PremiumInfo")
data class SubscriptionPlan(
    @PrimaryKey @JvmField val userId: Int,
    @JvmField val premiumId: Int?,
    @JvmField val premiumUrl: String,
    @JvmField val premiumStatus: String?,
    @JvmField val expirationDate: Long?,
    @JvmField val fileSizeLimit: Int,
    @JvmField val isLifeTime: Boolean,
    @JvmField val hasTrial: Boolean,
    @JvmField val hadTrial: Boolean,
)
