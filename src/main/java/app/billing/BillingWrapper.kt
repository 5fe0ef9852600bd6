/*
 * Wraps the Play Billing client to connect, restore in-app purchases, fetch product details and
 * start purchase flows. The client is built lazily on the first connect, and every purchase update
 * it reports is forwarded to whichever ProductsListener the latest connect supplied.
 * launchPurchase only finds products already placed in productDetailsList, so details must be
 * loaded first. querySkuDetails returns a cold flow, and subsSkus and inAppSkus each emit one list
 * into it.
 */
package app.billing

import android.content.Context

import androidx.fragment.app.FragmentActivity

import app.premium.viewmodel.PurchasesHandler

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class BillingWrapper(
        private val context: Context
) : BillingManager {


    /**
     * Null before the first connect and again after disconnect, so the next connect builds a fresh
     * client.
     */
    private var billingClient: BillingClient? = null
    var productDetailsList: List<ProductDetails> = emptyList()
    private var purchasesListener: ProductsListener? = null
    /**
     * Reported by isConnected; this class only ever resets it, in disconnect.
     */
    var ready = false

    /**
     * Reads purchasesListener when each update arrives, so calling connect again with a new
     * listener redirects updates without rebuilding the client.
     */
    private val purchasesUpdateHandler = PurchasesUpdatedListener { billingResult, purchases ->
        purchasesListener?.onPurchasesUpdated(billingResult, purchases)
    }


    /**
     * Stores the listener before the null check, so a repeat call replaces it even when the
     * existing client is reused; each call starts a new connection attempt.
     */
    override fun connect(purchasesUpdatedListener: ProductsListener, error: Runnable, success: Runnable) {
        purchasesListener = purchasesUpdatedListener

        if (billingClient == null) {
            val context = this.context
            val purchasesUpdateListener = this.purchasesUpdateHandler
            billingClient = BillingClient.newBuilder(context)
                    .setListener(purchasesUpdateListener)
                    .enablePendingPurchases()
                    .build()
        }
        billingClient?.startConnection(BillingConnectionListener(this, success, error))

    }

    /**
     * Ends the connection and drops the client; setPurchaseListener and launchPurchase then do
     * nothing until connect runs again.
     */
    override fun disconnect() {
        billingClient?.endConnection()
        billingClient = null
        ready = false
    }


    override fun isConnected(): Boolean {
        return ready
    }


    /**
     * Despite its name, this registers nothing. It runs one asynchronous query for owned INAPP
     * purchases and hands the response code, debug message and purchase list to the handler. With
     * no client the handler is never called.
     */
    override fun setPurchaseListener(listener: PurchasesHandler) {
        billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
        )
        { billingResult: BillingResult, purchases: List<Purchase?> ->
            listener.processPurchases(
                    PurchaseUpdateResponse(
                            responseCode = billingResult.responseCode,
                            detailsMessage = billingResult.debugMessage,
                            purchases
                    )
            )
        }
    }


    /**
     * Fails silently whenever the id is missing from productDetailsList, the required offer data
     * is null, or there is no client.
     */
    override fun launchPurchase(activity: FragmentActivity, productId: String) {

        val productDetails = productDetailsList.firstOrNull { it.productId == productId }

        // Ids containing "lifetime" are one-time products, all others are subscriptions.
        if (productId.contains("lifetime")) {
            // For example, "pro_lifetime" takes this branch and launches only if the product has
            // one-time offer details.
            productDetails?.let { product ->
                product.oneTimePurchaseOfferDetails?.let {

                    val productDetailsParamsList = listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(product)
                                    .build()
                    )

                    val billingFlowParams =
                            BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .build()

                    billingClient?.launchBillingFlow(activity, billingFlowParams)
                }
            }
        } else {
            productDetails?.let { details ->

                details.subscriptionOfferDetails?.let {


                    // Only the first subscription offer's token is used. An id like "pro_monthly"
                    // with an empty offer list launches nothing.
                    val offer = it.firstOrNull()
                    offer?.let { optValue ->
                        optValue.offerToken?.let { value ->

                            val productDetailsParamsList = listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(details)
                                            .setOfferToken(value)
                                            .build()
                            )

                            val billingFlowParams =
                                    BillingFlowParams.newBuilder()
                                            .setProductDetailsParamsList(productDetailsParamsList)
                                            .build()

                            billingClient?.launchBillingFlow(activity, billingFlowParams)

                        }
                    }
                }


            }
        }


    }


    /**
     * Both request lists come from the same builders. setProductType changes a builder in place,
     * so each build() captures the type set just before it. The caller's builders end up set to
     * INAPP.
     */
    override suspend fun querySkuDetails(list: List<QueryProductDetailsParams.Product.Builder>) =
            withContext(Dispatchers.IO) {


                val productList1 = ArrayList<QueryProductDetailsParams.Product>(list.size).apply {
                    list.forEach {
                        it.setProductType(BillingClient.ProductType.SUBS)
                        this.add(it.build())
                    }
                }

                val skuDetailsParamsSUBS =
                        QueryProductDetailsParams.newBuilder().setProductList(productList1).build()

                val productList2 = ArrayList<QueryProductDetailsParams.Product>(list.size).apply {
                    list.forEach {
                        it.setProductType(BillingClient.ProductType.INAPP)
                        this.add(it.build())
                    }
                }

                val skuDetailsParamsINAPP =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(productList2)
                                .build()

                // The flow is cold and returned from inside withContext. The queries run only when
                // it is collected, in the collector's context rather than on IO. It emits the
                // prices of the SUBS and INAPP answers together (GetProductsSuspendLambda).
                GetProductsSuspendLambda(this@BillingWrapper, skuDetailsParamsINAPP, skuDetailsParamsSUBS)()
            }


    /**
     * Emits exactly one list, which is empty when there is no client or the result has no details
     * list.
     */
    suspend fun subsSkus(
            result: FlowCollector<List<ProductDetails>>,
            skuDetailsParamsSUBS: QueryProductDetailsParams
    ) {

        val queryProductDetailsResult = billingClient?.let {
            it.queryProductDetails(skuDetailsParamsSUBS)
        }
        val list = queryProductDetailsResult?.productDetailsList ?: emptyList()
        result.emit(list)
    }

    /**
     * Has the same body as subsSkus. The product type comes only from the params passed in.
     */
    suspend fun inAppSkus(
            result: FlowCollector<List<ProductDetails>>,
            skuDetailsParamsSUBS: QueryProductDetailsParams
    ) {
        val queryProductDetailsResult = billingClient?.let {
            it.queryProductDetails(skuDetailsParamsSUBS)
        }
        val list = queryProductDetailsResult?.productDetailsList ?: emptyList()
        result.emit(list)
    }

}
