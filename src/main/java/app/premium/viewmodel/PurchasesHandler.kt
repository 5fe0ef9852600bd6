package app.premium.viewmodel

import app.billing.PurchaseUpdateResponse
import app.billing.toLabelTriple
import com.android.billingclient.api.BillingClient

/**
 * Takes the purchases Google Play still holds for the account (restore): they are sent to the
 * server; with none, the screen only leaves its loading state.
 */
class PurchasesHandler(val viewModel: PremiumViewModel) {
    fun processPurchases(response: PurchaseUpdateResponse) {
        val purchases = response.purchases.filterNotNull()
        if (response.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
            SendPurchaseTokenAction(viewModel)(purchases.map { it.toLabelTriple() })
        } else {
            viewModel._events.trySend(PremiumViewModel.ViewEvent.PremiumRestored)
        }
    }
}
