/*
 * Declares the billing operations callers rely on: connecting with product, error and success
 * callbacks, registering a purchase handler, querying product prices as a flow of label pairs,
 * launching a purchase and disconnecting.
 */
package app.billing

import androidx.fragment.app.FragmentActivity
import app.premium.viewmodel.PurchasesHandler
import com.android.billingclient.api.QueryProductDetailsParams
import common.pairs.LabelPair
import kotlinx.coroutines.flow.Flow

interface BillingManager {

    fun isConnected(): Boolean

    fun setPurchaseListener(handler: PurchasesHandler)

    fun connect(listener: ProductsListener, onError: Runnable, onSuccess: Runnable)

    fun disconnect()

    suspend fun querySkuDetails(skus: List<QueryProductDetailsParams.Product.Builder>): Flow<List<LabelPair>>

    fun launchPurchase(activity: FragmentActivity, sku: String)
}
