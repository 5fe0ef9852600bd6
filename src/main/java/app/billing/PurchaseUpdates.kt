package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import common.pairs.LabelTriple

/** Google Play's answer to a purchases query: its response code, debug message and purchases. */
class PurchaseUpdateResponse(
    val responseCode: Int,
    val detailsMessage: String,
    val purchases: List<Purchase?>,
)

/** A purchase as the app sends it on: product id, purchase token and quantity. */
fun Purchase.toLabelTriple() = LabelTriple(products.firstOrNull().orEmpty(), purchaseToken, quantity.toString())

/**
 * Hands the purchases a finished purchase flow reports to the listener; a cancelled or failed flow
 * hands nothing on.
 */
fun ProductsListener.onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
        onProductsLoaded(purchases.map { it.toLabelTriple() })
    }
}
