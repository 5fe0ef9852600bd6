package app.project.model

/** A premium plan on sale, under the names the premium screen's parts give it. */
typealias ProductItem = ProductInfo
typealias Product = ProductInfo
typealias ProductEntry = ProductInfo

/** The plan's store product id (the id Google Play sells it under). */
val ProductInfo.productId get() = id

/** Whether the plan belongs to the Pro family (the first tab); every other plan is Business. */
val ProductInfo.isPro get() = type == ProductType.PRO

// The user's premium state under the names the premium screen's parts read.
val ProjectInfo.endDate get() = expirationDate
val ProjectInfo.plan get() = premiumStatus
val ProjectInfo.subtitle get() = premiumStatus
val ProjectInfo.active get() = isLifetime
val ProjectInfo.isActive get() = isLifetime
val ProjectInfo.isTrial get() = hasTrial
val ProjectInfo.isPurchased get() = hadTrial
