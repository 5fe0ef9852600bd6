/*
 * Runs the premium screen as a one-way loop. Billing callbacks, settings emissions and product
 * loads become ViewEvent objects on _events. StateReducerFlow turns that stream into State values,
 * and PremiumStateCollector stores each value that differs from the last in _state. loadProducts
 * splits the products into pro and business lists, posts the split, then asks billing for prices,
 * connecting first when needed; PricesCollector and the purchase helpers post into the same
 * channel.
 */
package app.premium.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.ProductsListener
import app.products.ProductsInfoUseCase
import app.products.PurchaseUseCase
import app.project.model.ProductItem
import app.project.model.ProjectInfo
import app.ui2.BaseViewModel
import app.views.ListItem
import com.android.billingclient.api.QueryProductDetailsParams
import common.pairs.LabelPair
import common.pairs.LabelTriple
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.project.model.isPro
import app.project.model.productId
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import premium.features.FeatureListBuilder
import repository.SettingsRepository

class PremiumViewModel(
    val context: Context,
    val billingRepository: SettingsRepository,
    val billingClient: BillingManager,
    val purchaseService: FeatureListBuilder,
    val productSource: ProductsInfoUseCase,
    val purchaseSource: PurchaseUseCase
) : BaseViewModel(), ProductsListener {
    var counter = 0

    /**
     * Канал событий экрана
     */
    val _events = Channel<ViewEvent>(Channel.UNLIMITED)

    /**
     * Поток состояний View
     */
    val _state = MutableStateFlow(State())
    var products: List<LabelTriple> = emptyList()

    /** The screen's state, as the screen and the reducer read it. */
    val state: StateFlow<State> get() = _state

    /** The selected tab: 0 Pro, 1 Business. */
    var selectedTab = 0
    /**
     * Delegates to selectedTab through a property reference, so reading or writing either name
     * uses the same field.
     */
    var tabIndex: Int by this::selectedTab

    /**
     * Обработчик событий из биллинга
     */
    val billingListener = SendPurchaseExceptionHandler(this)

    /**
     * Действие очистки ошибки
     */
    val clearErrorAction: () -> Unit = {
        _events.trySend(ViewEvent.ShowError)
    }

    /**
     * Состояния экрана
     */
    data class State(
        val loading: Boolean = false,
        val products: List<ListItem> = emptyList(),
        val proProducts: List<ProductItem> = emptyList(),
        val businessProducts: List<ProductItem> = emptyList(),
        val purchases: List<LabelPair>? = null,
        val purchaseError: Boolean = false,
        val isPremium: Boolean = false,
        val premiumInfoDTO: ProjectInfo? = null
    )

    /**
     * События экрана
     */
    sealed class ViewEvent {
        class ProductsUpdated(
            val products: List<ProductItem>? = null,
            val labels: List<LabelPair>? = null,
        ) : ViewEvent()

        class ProductsLoaded(
            val products: List<ProductItem>? = null,
            val labels: List<LabelPair>? = null,
        ) : ViewEvent()

        /**
         * Posted by onProductsLoaded with the list the billing listener delivers.
         */
        class PurchasesLoaded(
            val purchases: List<LabelTriple>,
        ) : ViewEvent()

        /**
         * Posted by PurchaseTokenErrorHandler with the exception, the purchases being sent and its
         * restore flag.
         */
        class PurchaseFailed(
            val exc: Throwable,
            val purchases: List<LabelTriple>,
            val isRestore: Boolean
        ) : ViewEvent()

        /**
         * Posted by clearErrorAction, which billingClient.connect receives as its error callback.
         */
        object ShowError : ViewEvent()
        object PremiumRestored : ViewEvent()
        object ShowPremiumInfo : ViewEvent()
        object HidePremiumInfo : ViewEvent()
        class PremiumInfoLoaded(val premiumInfoDTO: ProjectInfo) : ViewEvent()
        class PurchaseStarted(val productId: String, val activity: FragmentActivity) : ViewEvent()
        class PurchaseResult(val productId: String?, val success: Boolean) : ViewEvent()
        /**
         * Posted once by loadProducts with labels null, then once per price list by
         * PricesCollector with the same two product lists.
         */
        class PricesLoaded(
            val proProducts: List<ProductItem>,
            val businessProducts: List<ProductItem>,
            val labels: List<LabelPair>?
        ) : ViewEvent()
    }

    init {
        val stateCollector = PremiumStateCollector(this)
        // receiveAsFlow hands each event to just one collector, so this pipeline must be the only
        // reader of _events. distinctUntilChanged compares State by data-class equality, so a
        // reduction that yields an equal State writes nothing.
        StateReducerFlow(_events.receiveAsFlow(), this)
            .distinctUntilChanged()
            .onEach { stateCollector.emit(it) }
            .launchIn(viewModelScope)
        billingRepository.getSettings()
            .onEach { _events.trySend(ViewEvent.PremiumInfoLoaded(it)) }
            .launchIn(viewModelScope)
    }

    /**
     * trySend does not suspend, and the UNLIMITED channel never refuses it for lack of room, so
     * this non-suspending callback can post directly.
     */
    override fun onProductsLoaded(purchases: List<LabelTriple>) {
        _events.trySend(ViewEvent.PurchasesLoaded(purchases))
    }

    /**
     * AndroidX cancels viewModelScope when the view model is cleared, which ends both init
     * pipelines; the billing connection is closed here.
     */
    override fun onCleared() {
        ErrorLogger.debug("PremiumViewModel is cleared")
        billingClient.disconnect()
    }

    /**
     * Загружает продукты и делит их на pro и business
     */
    fun loadProducts() {
        viewModelScope.launch {
            val products = productSource.getProducts()
            val proProducts = ArrayList<ProductItem>()
            val businessProducts = ArrayList<ProductItem>()
            // Example: products A (pro), B and C (pro) give proProducts [A, C] and
            // businessProducts [B], each in source order.
            for (item in products) {
                if (item.isPro) {
                    proProducts.add(item)
                    // continue keeps a pro item out of businessProducts, so every item lands in
                    // exactly one list.
                    continue
                }
                businessProducts.add(item)
            }
            // Posted before any price query, with labels null; an empty product list still posts
            // two empty lists.
            _events.trySend(ViewEvent.PricesLoaded(proProducts, businessProducts, null))
            loadProductPrice(products, proProducts, businessProducts)
        }
    }

    suspend fun loadProductPrice(
        products: List<ProductItem>,
        proProducts: List<ProductItem>,
        businessProducts: List<ProductItem>
    ) {
        // When not connected, this starts the connection and returns: its error posts ShowError,
        // its success posts PremiumRestored and asks for the prices again, now connected.
        if (!billingClient.isConnected()) {
            billingClient.connect(
                this,
                { clearErrorAction() },
                { _events.trySend(ViewEvent.PremiumRestored); viewModelScope.launch { loadProductPrice(products, proProducts, businessProducts) } }
            )
            return
        }
        // One builder per product, in products order, each set only with its productId; with no
        // products the list is empty and is still queried.
        val ids = products.map {
            val builder = QueryProductDetailsParams.Product.newBuilder()
            builder.setProductId(it.productId)
            builder
        }
        val priceFlow = billingClient.querySkuDetails(ids)
        // collect suspends this coroutine until priceFlow completes, and each emitted label list
        // becomes another PricesLoaded event.
        priceFlow.collect(PricesCollector(this, proProducts, businessProducts))
    }
}
