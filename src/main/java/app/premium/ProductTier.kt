package app.premium

import app.project.model.ProductInfo
import app.project.model.ProductType

/**
 * The tier a plan on sale belongs to, which picks its row's colours: the plan family the server
 * gives (ProductType: Pro or Business; a Pro plan whose id names "ultimate" is Ultimate), and the
 * same three with twenty days for free when the plan's id names that offer ("twenty_for_free").
 */
enum class ProductTier {
    STANDARD,
    ULTIMATE,
    BUSINESS,
    TWENTY_FOR_FREE,
    ULTIMATE_TWENTY_FOR_FREE,
    BUSINESS_TWENTY_FOR_FREE;

    /** Whether the tier's plan comes with the free days (the three *_TWENTY_FOR_FREE tiers). */
    val isTwentyForFree: Boolean get() = name.endsWith(TWENTY_FOR_FREE.name)

    companion object {

        /** The tier of [product] from its server type and its store product id. */
        fun of(product: ProductInfo): ProductTier {
            val id = product.id.lowercase()
            val free = TWENTY_FOR_FREE.name.lowercase() in id
            return when {
                product.type == ProductType.BUSINESS -> if (free) BUSINESS_TWENTY_FOR_FREE else BUSINESS
                ULTIMATE.name.lowercase() in id -> if (free) ULTIMATE_TWENTY_FOR_FREE else ULTIMATE
                else -> if (free) TWENTY_FOR_FREE else STANDARD
            }
        }
    }
}
