/*
 * Connects the billing client's setup and disconnect callbacks to BillingManagerImpl. A successful
 * setup marks the manager ready and runs the optional success callback. An unavailable billing
 * service runs the error callback, and a dropped connection clears the ready flag.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import logging.ErrorLogger
import com.android.billingclient.api.BillingClientStateListener

internal class BillingConnectionListener(
    private val manager: BillingManagerImpl,
    private val onSuccess: Runnable?,
    private val onError: Runnable,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Other response codes fall through silently, so neither callback runs and the ready flag
        // keeps its previous value.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                manager.ready = true
                onSuccess?.run()
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                onError.run()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        ErrorLogger.d("Billing Service is disconnected")
        manager.ready = false
    }
}
