package app.premium.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.CommonUtils
import kotlinx.coroutines.CoroutineScope

/** The reducer of the premium screen's events, under the name the view model uses. */
internal typealias StateReducerFlow = PremiumStateFlow

/** The screen's event channel, as the reducer and the screen name it. */
val PremiumViewModel.events get() = _events

/** The screen's one-off effects (messages), as the reducer names them. */
val PremiumViewModel.errors get() = effectChannel

/** The view model's scope, as the reducer asks CommonUtils for it. */
fun CommonUtils.getViewModelScope(viewModel: ViewModel) = viewModel.viewModelScope

/** The error name (ServerException or another) an info message carries. */
val InfoMessage.exceptionName get() = message

// The events' fields under the names the reducer reads.
val PremiumViewModel.ViewEvent.ProductsUpdated.proProducts get() = products
val PremiumViewModel.ViewEvent.ProductsUpdated.purchases get() = labels
val PremiumViewModel.ViewEvent.ProductsLoaded.businessProducts get() = products
val PremiumViewModel.ViewEvent.ProductsLoaded.purchases get() = labels
val PremiumViewModel.ViewEvent.PricesLoaded.purchases get() = labels
val PremiumViewModel.ViewEvent.PurchaseStarted.sku get() = productId
val PremiumViewModel.ViewEvent.PremiumInfoLoaded.info get() = premiumInfoDTO
val PremiumViewModel.ViewEvent.PurchaseFailed.exception get() = exc
val PremiumViewModel.ViewEvent.PurchaseFailed.products get() = purchases
val PremiumViewModel.ViewEvent.PurchaseFailed.showMessage get() = isRestore
val PremiumViewModel.ViewEvent.PurchaseResult.message get() = productId.orEmpty()
val PremiumViewModel.ViewEvent.PurchaseResult.isInfo get() = success

/** Loads the server's products and their Google Play prices (the screen's ShowPremiumInfo). */
@Suppress("FunctionName")
fun LoadProductsCoroutine(viewModel: PremiumViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.loadProducts()
}
