package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Сущность тарифа подписки
 * */
@Entity(tableName = "subscriptionPlan")
data class SubscriptionPlan(
    @PrimaryKey val planId: Int,
    val userLimit: Int?,
    val premiumUrl: String,
    val trialPeriod: String?,
    val price: Long?,
    val durationDays: Int,
    val isPremium: Boolean,
    val isPromo: Boolean,
    val isVisible: Boolean,
)
