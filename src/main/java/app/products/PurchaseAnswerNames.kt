package app.products

import app.project.model.ProjectInfo
import app.sync2.PremiumInfo
import app.ui2.StatusMessage

// The purchase answer's premium state (dto.PurchaseResponseDto's items) under the names
// SendPurchaseUseCaseImpl reads it by.
val PremiumInfo.id get() = userId
val PremiumInfo.teamId get() = premiumId
val PremiumInfo.description get() = premiumUrl
val PremiumInfo.name get() = premiumStatus
val PremiumInfo.creationDate get() = expirationDate
val PremiumInfo.sortOrder get() = maxFileSize
val PremiumInfo.isDeleted get() = isLifetime
val PremiumInfo.isPrivate get() = hasTrial
val PremiumInfo.isFavorite get() = hadTrial

/** The user's premium state from the purchase answer, under the names SendPurchaseUseCaseImpl gives it. */
@Suppress("FunctionName")
fun ProjectInfo(
    id: Int,
    teamId: Int?,
    description: String,
    name: String?,
    creationDate: Long?,
    sortOrder: Int,
    isDeleted: Boolean,
    isPrivate: Boolean,
    isFavorite: Boolean,
) = ProjectInfo(
    userId = id,
    premiumId = teamId,
    premiumUrl = description,
    premiumStatus = name,
    expirationDate = creationDate,
    maxFileSize = sortOrder,
    isLifetime = isDeleted,
    hasTrial = isPrivate,
    hadTrial = isFavorite,
)

/**
 * A result under the names SendPurchaseUseCaseImpl gives it; StatusMessage's first flag is the
 * success flag, as its other callers and the premium screen's reducer read it.
 */
@Suppress("FunctionName")
fun <T> StatusMessage(data: T, isSuccessful: Boolean) = StatusMessage(isSuccessful, payload = data)
