package app.di2

import app.billing.BillingWrapper
import app.db.flow.PremiumInfoRepository
import app.premium.viewmodel.PremiumViewModel
import app.products.GetProductsInfoUseCaseImpl
import app.products.SendPurchaseUseCaseImpl
import premium.features.FeatureListBuilder

/**
 * The premium screen's objects: Google Play billing
 * (a new connection per screen: the view model ends it), the server's products, the purchase
 * sender (the server checks a purchase Google Play reports before it grants premium) and the
 * user's premium state, for the premium screen's view model.
 */
internal fun MainObjects.premiumViewModel() = PremiumViewModel(
    graph.context,
    PremiumInfoRepository(graph.database),
    BillingWrapper(graph.context),
    FeatureListBuilder,
    GetProductsInfoUseCaseImpl(graph.authRetrofit.create(api.Api::class.java)),
    SendPurchaseUseCaseImpl(graph.authRetrofit.create(api.Api2::class.java)),
)
