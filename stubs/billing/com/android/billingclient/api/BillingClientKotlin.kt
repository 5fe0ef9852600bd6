// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx; not served here).
package com.android.billingclient.api

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { cont ->
        queryProductDetailsAsync(params) { result, list -> cont.resume(ProductDetailsResult(result, list)) }
    }
