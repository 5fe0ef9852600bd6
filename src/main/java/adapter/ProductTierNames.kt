package adapter

import app.premium.ProductTier
import app.project.model.Product

// A plan's tier and trial text under the names the plan row (ProductItemBinder) reads.

/** The plan's tier (ProductTier.of: its server type and store product id). */
val Product.tier: ProductTier get() = ProductTier.of(this)

/**
 * The plan's free-days offer as the server describes it: the description of a *_TWENTY_FOR_FREE
 * plan, blank for every other plan.
 */
val Product.trialText: String get() = if (tier.isTwentyForFree) description else ""
