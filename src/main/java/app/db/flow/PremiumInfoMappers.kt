package app.db.flow

import app.project.model.ProjectInfo

/**
 * The stored premium row as the app's premium state; with no row stored the account has no
 * premium, no trial and no file-size allowance.
 */
fun PremiumInfo?.toRecord(): ProjectInfo = ProjectInfo(
    userId = this?.userId ?: 0,
    premiumId = this?.premiumId,
    premiumUrl = this?.premiumUrl,
    premiumStatus = this?.premiumStatus,
    expirationDate = this?.expirationDate,
    maxFileSize = this?.fileSizeLimit ?: 0,
    isLifetime = this?.isLifeTime ?: false,
    hasTrial = this?.hasTrial ?: false,
    hadTrial = this?.hadTrial ?: false,
)
