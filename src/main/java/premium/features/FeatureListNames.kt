package premium.features

import android.content.Context
import app.project.model.ProductEntry
import app.project.model.ProjectInfo
import common.pairs.LabelPair

/**
 * [FeatureListBuilder.buildFeatureList] under the argument names the premium screen's reducer
 * passes: premium (the Pro tab), the tab's products, their prices (null until Google Play answers),
 * whether the account is premium, its premium state, and whether the prices have come.
 */
fun FeatureListBuilder.buildFeatureList(
    premium: Boolean,
    products: List<ProductEntry>,
    purchases: List<LabelPair>?,
    isPremium: Boolean,
    premiumInfoDTO: ProjectInfo?,
    context: Context,
    premiumInfoEnabled: Boolean,
) = buildFeatureList(premium, products, purchases, isPremium, premiumInfoDTO, context, premiumInfoEnabled)
