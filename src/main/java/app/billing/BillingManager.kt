package app.billing

import androidx.fragment.app.v_2
import app.premium.viewmodel.PurchasesHandler

interface BillingManager {

    fun isConnected(): Boolean

    fun setPurchaseListener(handler: PurchasesHandler)

    /**
     * onSuccess may be null and is then skipped; onError is always required.
     */
    fun connect(listener: ProductsListener, onSuccess: Runnable?, onError: Runnable)

    fun disconnect()

    suspend fun querySkuDetails(skus: ArrayList<String>): Any

    fun launchPurchase(activity: v_2, sku: String)
}
