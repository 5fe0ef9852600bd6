package app.di2

import app.billing.BillingWrapper
import app.db.flow.PremiumInfoRepository
import app.premium.viewmodel.PremiumViewModel
import app.products.GetProductsInfoUseCaseImpl
import app.products.PurchaseUseCase
import app.project.model.ProjectInfo
import app.ui2.StatusMessage
import common.pairs.LabelTriple
import premium.features.FeatureListBuilder

/**
 * The premium component's objects (the old PremiumFragmentInjector's graph): Google Play billing
 * (a new connection per screen: the view model ends it), the server's products, the purchase
 * sender and the user's premium state, for the premium screen's view model.
 */
internal fun MainObjects.premiumViewModel() = PremiumViewModel(
    graph.context,
    PremiumInfoRepository(graph.database),
    BillingWrapper(graph.context),
    FeatureListBuilder,
    GetProductsInfoUseCaseImpl(graph.authRetrofit.create(api.Api::class.java)),
    UnsentPurchaseUseCase,
)

/**
 * The purchase sender. The first commit's SendPurchaseUseCaseImpl is not in the build: the server
 * API it calls (Api2.sendPurchase and its request/answer types) is not in the first commit, and the
 * server knows no such route; so a purchase Google Play reports is not confirmed, and the screen
 * shows its send error. Nothing here makes the account premium.
 */
private object UnsentPurchaseUseCase : PurchaseUseCase {
    override suspend fun sendPurchase(list: List<LabelTriple>): StatusMessage<ProjectInfo> =
        throw IllegalStateException("The server has no route that confirms a purchase")
}
