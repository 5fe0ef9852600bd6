/*
 * Builds a flow that fetches subscription and in-app product details through BillingManagerImpl
 * and merges them. The merged list is stored on the manager, and each product is mapped to a
 * LabelPair of id, formatted price and currency code.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import common.pairs.LabelPair
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

internal class GetProductsSuspendLambda(
    private val manager: BillingManagerImpl,
    private val inAppQuery: QueryProductDetailsParams,
    private val subsQuery: QueryProductDetailsParams,
) {
    /**
     * combine emits only after both flows have emitted at least once, then re-emits with the
     * latest values whenever either one emits again.
     */
    operator fun invoke() = combine(
        flow = flow<List<ProductDetails>> { manager.subsSkus(this, subsQuery) },
        flow2 = flow<List<ProductDetails>> { manager.inAppSkus(this, inAppQuery) }
    ) { subsProducts: List<ProductDetails>, inAppProducts: List<ProductDetails> ->
        val products = mutableListOf<ProductDetails>()
        products.addAll(subsProducts)
        products.addAll(inAppProducts)
        // Subscriptions come first, then in-app products, and the manager receives a read-only
        // copy.
        manager.productDetailsList = products.toList()
        products.map { productDetails ->
            val productId = productDetails.productId

            // Ids containing "lifetime" are read as one-time purchases. Any other id uses the
            // first pricing phase of its first subscription offer, and a missing offer gives empty
            // price and currency strings.
            if (productId.contains("lifetime")) {
                val subOfferDetails = productDetails.oneTimePurchaseOfferDetails
                LabelPair(
                    first = productId,
                    second = subOfferDetails?.formattedPrice ?: "",
                    third = subOfferDetails?.priceCurrencyCode ?: ""
                )
            } else {
                val subOfferDetails = productDetails.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                LabelPair(
                    first = productId,
                    second = subOfferDetails?.formattedPrice ?: "",
                    third = subOfferDetails?.priceCurrencyCode ?: ""
                )
            }
        }
    }
}
