/*
 * Turns a stream of view events into a stream of screen states: collect wraps the downstream
 * collector in PremiumStateCollector, which reads the view model's current state for each event,
 * computes the next one and emits it. Many branches also send follow-up events to
 * viewModel.events, post messages to viewModel.errors or launch coroutines in the view model
 * scope, so one event often leads to later events coming back through the same path. The collector
 * keeps no state of its own and builds on viewModel.state.value, so it relies on the view model
 * keeping that value current.
 */
package app.premium.viewmodel

import app.billing.BillingActionRunnable
import app.livedata.ActionRunnable
import app.util2.CommonUtils
import app.views.InternetErrorItemLayout
import app.views.LoadingItemLayout
import app.views.ServerErrorItemLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import premium.features.FeatureListBuilder
import premium.features.buildFeatureList
import app.project.model.expiresAt
import app.project.model.plan
import app.project.model.active
import retrofit2.HttpException
import ru.cylara.R

/**
 * Reduces the view model's events into view states, running side effects along the way.
 */
internal class PremiumStateFlow(
    private val upstream: Flow<PremiumViewModel.ViewEvent>,
    private val viewModel: PremiumViewModel,
) : Flow<PremiumViewModel.State> {

    /**
     * Accepts any T but casts each value to ViewEvent, so anything else in the upstream throws
     * ClassCastException.
     */
    internal class PremiumStateCollector<T>(
        private val collector: FlowCollector<PremiumViewModel.State>,
        private val viewModel: PremiumViewModel,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            val event = value as PremiumViewModel.ViewEvent
            // The base is the view model's stored state, not the previous emitted state, so every
            // branch copies from whatever viewModel.state holds at this moment.
            val currentState = viewModel.state.value
            val newState = when (event) {
                PremiumViewModel.ViewEvent.ShowPremiumInfo -> {
                    // Product loading runs in the background with billingListener in its context;
                    // the state is re-emitted unchanged until the loaded prices arrive as later
                    // events.
                    CommonUtils.getViewModelScope(viewModel)
                        .launch(viewModel.billingListener, block = LoadProductsCoroutine(viewModel))
                    currentState
                }
                is PremiumViewModel.ViewEvent.PricesLoaded -> {
                    // Tab 0 rebuilds the list from the pro products through ProductsUpdated, and
                    // any other tab uses the business products through ProductsLoaded; trySend
                    // does not suspend, and its result is ignored.
                    if (viewModel.selectedTab == 0) {
                        viewModel.events.trySend(
                            PremiumViewModel.ViewEvent.ProductsUpdated(
                                event.proProducts,
                                event.purchases,
                            ),
                        )
                    } else {
                        viewModel.events.trySend(
                            PremiumViewModel.ViewEvent.ProductsLoaded(
                                event.businessProducts,
                                event.purchases,
                            ),
                        )
                    }
                    // Both product lists and the purchases are stored, so later ProductsLoaded or
                    // ProductsUpdated events with null fields can fall back on them.
                    currentState.copy(
                        loading = false,
                        proProducts = event.proProducts,
                        businessProducts = event.businessProducts,
                        purchases = event.purchases,
                    )
                }
                is PremiumViewModel.ViewEvent.ProductsLoaded -> {
                    // Null fields in the event fall back to the stored values, but
                    // premiumInfoEnabled looks only at the event, so it is false whenever the
                    // event had no purchases of its own.
                    val businessProducts = event.businessProducts ?: currentState.businessProducts
                    val purchases = event.purchases ?: currentState.purchases
                    currentState.copy(
                        products = FeatureListBuilder.buildFeatureList(
                            premium = false,
                            products = businessProducts,
                            purchases = purchases,
                            isPremium = currentState.isPremium,
                            premiumInfoDTO = currentState.premiumInfoDTO,
                            context = viewModel.context,
                            premiumInfoEnabled = event.purchases != null,
                        ),
                    )
                }
                is PremiumViewModel.ViewEvent.ProductsUpdated -> {
                    // For example, a non-premium PremiumInfoLoaded sends PricesLoaded with two
                    // empty lists and a null, and on tab 0 that PricesLoaded becomes a
                    // ProductsUpdated here; a non-null empty list is used as it is rather than
                    // replaced by the stored one.
                    val products = event.proProducts ?: currentState.proProducts
                    val purchases = event.purchases ?: currentState.purchases
                    currentState.copy(
                        products = FeatureListBuilder.buildFeatureList(
                            premium = true,
                            products = products,
                            purchases = purchases,
                            isPremium = currentState.isPremium,
                            premiumInfoDTO = currentState.premiumInfoDTO,
                            context = viewModel.context,
                            premiumInfoEnabled = event.purchases != null,
                        ),
                    )
                }
                is PremiumViewModel.ViewEvent.PurchaseStarted -> {
                    val connected = viewModel.billingClient.isConnected()
                    // With no connection, the purchase is not dropped but deferred to the callback
                    // that connect runs once billing is available.
                    if (connected) {
                        viewModel.billingClient.launchPurchase(event.activity, event.sku)
                    } else {
                        viewModel.billingClient.connect(
                            viewModel,
                            ActionRunnable(viewModel.clearErrorAction, 1),
                            { viewModel.billingClient.launchPurchase(event.activity, event.sku) }
                        )
                    }
                    currentState
                }
                is PremiumViewModel.ViewEvent.PurchasesLoaded -> {
                    // PurchaseTokenErrorHandler goes into the launched coroutine's context
                    // together with the purchases being sent.
                    val errorHandler =
                        PurchaseTokenErrorHandler(viewModel, event.purchases, false)
                    CommonUtils.getViewModelScope(viewModel).launch(errorHandler) {
                        val result = viewModel.purchaseSource.sendPurchase(event.purchases)
                        val payload = result.payload
                        if (result.isError && payload != null) {
                            viewModel.billingRepository.saveSettings(payload)
                            viewModel.events.trySend(PremiumViewModel.ViewEvent.PremiumRestored)
                        }
                    }
                    // Loading stays on until a later event such as PremiumRestored,
                    // PurchaseFailed, PurchaseResult or ShowError sets it back to false.
                    currentState.copy(loading = true)
                }
                PremiumViewModel.ViewEvent.HidePremiumInfo -> {
                    // This handler is used only on the connected path; the connect callback
                    // creates its own PurchasesHandler.
                    val purchasesHandler = PurchasesHandler(viewModel)
                    if (viewModel.billingClient.isConnected()) {
                        viewModel.billingClient.setPurchaseListener(purchasesHandler)
                    } else {
                        viewModel.billingClient.connect(
                            viewModel,
                            BillingActionRunnable(viewModel.clearErrorAction, 2),
                            { viewModel.billingClient.setPurchaseListener(PurchasesHandler(viewModel)) }
                        )
                    }
                    currentState.copy(loading = true)
                }
                is PremiumViewModel.ViewEvent.PremiumInfoLoaded -> {
                    val info = event.info
                    val expiresAt = info.expiresAt
                    // The user counts as premium only if both expiresAt and plan are present and
                    // expiresAt is after the current epoch milliseconds; with expiresAt equal to
                    // now, the check fails.
                    val isPremium = expiresAt != null && info.plan != null && expiresAt > System.currentTimeMillis()
                    if (isPremium) {
                        currentState.copy(
                            loading = false,
                            products = FeatureListBuilder.buildPremiumFeatures(
                                viewModel.context,
                                info.expiresAt,
                                info.plan,
                                viewModel.selectedTab == 0,
                                info.active
                            ),
                            isPremium = isPremium,
                            premiumInfoDTO = info
                        )
                    } else {
                        // Without an active plan, the info is kept and two events are queued so
                        // that prices are loaded and the offer screen is shown.
                        viewModel.events.trySend(
                            PremiumViewModel.ViewEvent.PricesLoaded(
                                emptyList(),
                                emptyList(),
                                null
                            )
                        )
                        viewModel.events.trySend(PremiumViewModel.ViewEvent.ShowPremiumInfo)
                        currentState.copy(premiumInfoDTO = info)
                    }
                }
                is PremiumViewModel.ViewEvent.ShowError -> {
                    // The event's own contents are not read; a fixed message is passed on as a
                    // PurchaseResult with false, so it reaches the user through that branch.
                    val message = viewModel.context.getString(R.string.billing_service_unavailable)
                    viewModel.events.trySend(
                        PremiumViewModel.ViewEvent.PurchaseResult(
                            message,
                            false
                        )
                    )
                    currentState.copy(loading = false)
                }
                PremiumViewModel.ViewEvent.PremiumRestored -> currentState.copy(loading = false)
                is PremiumViewModel.ViewEvent.PurchaseFailed -> {
                    val throwable = event.exception
                    // With showMessage, only a message is posted and the list stays as it is;
                    // otherwise the list is replaced by a single error item, and the event's
                    // products are saved on the view model.
                    if (event.showMessage) {
                        // A retrofit HttpException means the server replied with an error status;
                        // any other throwable is treated as a connection problem.
                        val errorMessage = if (throwable is HttpException) {
                            viewModel.context.getString(R.string.send_purchase_error)
                        } else {
                            viewModel.context.getString(R.string.check_internet_connection)
                        }
                        viewModel.errors.trySend(ErrorMessage(errorMessage))
                        currentState.copy(loading = false)
                    } else {
                        val itemLoader =
                            listOf(if (throwable is HttpException) ServerErrorItemLayout() else InternetErrorItemLayout())
                        viewModel.products = event.products
                        currentState.copy(
                            loading = false,
                            products = itemLoader,
                            purchaseError = true
                        )
                    }
                }
                is PremiumViewModel.ViewEvent.PurchaseResult -> {
                    // isInfo decides whether the text goes out as an InfoMessage or as an
                    // ErrorMessage on the same errors channel.
                    if (event.isInfo) {
                        viewModel.errors.trySend(InfoMessage(event.message))
                    } else {
                        viewModel.errors.trySend(ErrorMessage(event.message))
                    }
                    // Loading placeholder items are removed, and all other items are kept in their
                    // order.
                    val currentProducts = currentState.products.filter { it !is LoadingItemLayout }
                    currentState.copy(loading = false, products = currentProducts)
                }
            }
            // Each event emits exactly one state, even when it equals the current one.
            collector.emit(newState)
        }
    }

    override suspend fun collect(collector: FlowCollector<PremiumViewModel.State>) {
        // Every call to collect creates a new collector, and all state computation runs in the
        // coroutine that collects this flow.
        upstream.collect(PremiumStateCollector(collector, viewModel))
    }
}
