/*
 * Posts each price list from the billing query as a PricesLoaded event, paired with the pro and
 * business lists fixed when the collector was built. Every emission therefore repeats the same
 * split with new labels.
 */
package app.premium.viewmodel

import app.project.model.ProductItem
import common.pairs.LabelPair
import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик коллекции цен продуктов
 */
class PricesCollector(
    val viewModel: PremiumViewModel,
    val proProducts: List<ProductItem>,
    val businessProducts: List<ProductItem>
) : FlowCollector<List<LabelPair>> {
    override suspend fun emit(value: List<LabelPair>) {
        viewModel._events.trySend(
            PremiumViewModel.ViewEvent.PricesLoaded(
                proProducts,
                businessProducts,
                value
            )
        )
    }
}
