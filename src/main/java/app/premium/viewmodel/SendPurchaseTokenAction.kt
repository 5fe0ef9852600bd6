/*
 * A function object that uploads purchases through purchaseSource in a new viewModelScope
 * coroutine and returns at once. Failures go to a PurchaseTokenErrorHandler built with isRestore
 * true, so any failure on this path is reported as a restore.
 */
package app.premium.viewmodel

import androidx.lifecycle.viewModelScope
import common.pairs.LabelTriple
import kotlinx.coroutines.launch

/**
 * Отправляет покупки на сервер, ошибки передаёт в PurchaseTokenErrorHandler
 */
class SendPurchaseTokenAction(
    val viewModel: PremiumViewModel
) : (List<LabelTriple>) -> Unit {
    override fun invoke(purchases: List<LabelTriple>) {
        val handler = PurchaseTokenErrorHandler(viewModel, purchases, true)
        viewModel.viewModelScope.launch(handler) {
            viewModel.purchaseSource.sendPurchase(purchases)
        }
    }
}
