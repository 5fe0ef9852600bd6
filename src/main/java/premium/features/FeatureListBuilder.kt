/*
 * Builds the ordered list items for a premium screen. buildFeatureList picks one of two layouts.
 * When premium is active and project info exists, it hands off to buildPremiumFeatures, which
 * lists the features and ends with a status row carrying the end date and creator name. Otherwise
 * it lists the features, then product offers or a loading row, then a restore-purchase row. In
 * both paths, the purchased flag decides whether business descriptions appear and whether a teams
 * row is added.
 */
package premium.features

import android.content.Context
import app.premium.PremiumActiveItem
import app.premium.PremiumFeatureItem
import app.premium.ProductInfoItem
import app.premium.RestorePurchaseItem
import app.project.model.ProductEntry
import app.project.model.ProjectInfo
import app.project.model.endDate
import app.project.model.isActive
import app.project.model.isPurchased
import app.project.model.isTrial
import app.project.model.productId
import app.project.model.subtitle
import org.threeten.bp.format.DateTimeFormatter
import app.util.AppUtils
import app.views.ListItem
import app.views.LoadingItemLayout
import common.pairs.LabelPair
import ru.cylara.R

object FeatureListBuilder {

    /**
     * With basePurchased false and two products, the result is display, projects, teams, tasks,
     * file, two product rows and restore, eight items in all. With basePurchased true and no
     * products, it is four features, a loading row and restore.
     */
    fun buildFeatureList(
        basePurchased: Boolean,
        productList: List<ProductEntry>,
        labels: List<LabelPair>?,
        isPremiumActive: Boolean,
        projectInfo: ProjectInfo?,
        context: Context,
        basePeriodExpired: Boolean
    ): ArrayList<ListItem> {
        // Both conditions are needed, so an active flag without project info falls through to the
        // purchase layout. basePurchased is passed on as isPremium.
        if (isPremiumActive && projectInfo != null) {
            return buildPremiumFeatures(
                context = context,
                endDate = projectInfo.endDate,
                creatorName = projectInfo.subtitle,
                isPremium = basePurchased,
                active = projectInfo.isActive
            )
        }

        val productsInfo = ArrayList<ProductInfoItem>(productList.size)
        for (entry in productList) {
            // Matches a label by product id. A null label list or no match gives an empty price.
            val productLabel = labels?.firstOrNull { it.first == entry.productId }?.second ?: ""
            // The purchase and trial flags come from projectInfo, not the entry, so every product
            // row shares them. Both default to false when projectInfo is null.
            productsInfo.add(
                ProductInfoItem(
                    product = entry,
                    price = productLabel,
                    isPurchased = projectInfo?.isPurchased ?: false,
                    isTrial = projectInfo?.isTrial ?: false,
                    isExpired = basePeriodExpired
                )
            )
        }

        // A null textBusiness omits the business line. Once basePurchased is true, no row carries
        // one, and the file row shows its plain description only in that case.
        val featureItems: ArrayList<ListItem> = arrayListOf(
            PremiumFeatureItem(
                icon = R.drawable.ic_display,
                title = R.string.features_display,
                text = R.string.features_display_desc,
                textBusiness = if (basePurchased) null else R.string.features_display_business_desc
            ),
            PremiumFeatureItem(
                icon = R.drawable.ic_projects,
                title = R.string.features_projects,
                text = R.string.features_projects_desc,
                textBusiness = if (basePurchased) null else R.string.features_projects_business_desc
            ),
            PremiumFeatureItem(
                icon = R.drawable.ic_tasks,
                title = R.string.features_tasks,
                text = R.string.features_tasks_desc,
                textBusiness = if (basePurchased) null else R.string.features_tasks_business_desc
            ),
            PremiumFeatureItem(
                icon = R.drawable.ic_file,
                title = R.string.features_file,
                text = if (basePurchased) R.string.features_file_desc else null,
                textBusiness = if (basePurchased) null else R.string.features_file_business_desc
            )
        )
        // Index 2 places teams between projects and tasks. This must run before products are
        // appended, while the list holds only the four feature rows.
        if (!basePurchased) {
            featureItems.add(
                2,
                PremiumFeatureItem(
                    icon = R.drawable.ic_teams,
                    title = R.string.features_teams,
                    text = null,
                    textBusiness = R.string.features_teams_business_desc
                )
            )
        }

        // An empty product list shows one loading row in place of the offers.
        if (productsInfo.isEmpty()) {
            featureItems.add(LoadingItemLayout())
        } else {
            featureItems.addAll(productsInfo)
        }

        // The restore row always ends this layout.
        featureItems.add(RestorePurchaseItem())
        return featureItems
    }

    fun buildPremiumFeatures(
        context: Context,
        endDate: Long?,
        creatorName: String?,
        isPremium: Boolean,
        active: Boolean
    ): ArrayList<ListItem> {
        // A null endDate leaves an empty date in the message. A non-null one must convert to a
        // date, because the conversion result is asserted non-null.
        val formattedEndDate = endDate?.let {
            val dateTime = AppUtils.toLocalDateTimeOrNull(it)!!
            DateTimeFormatter.ofPattern("dd MMMM YYYY").format(dateTime)
        }.orEmpty()
        // The formatted date fills the resource's format argument.
        val message = context.getString(R.string.premium_active_end_date, formattedEndDate)

        // Unlike buildFeatureList, this layout always shows the file row's plain description.
        val features: ArrayList<ListItem> = arrayListOf(
            PremiumFeatureItem(
                icon = R.drawable.ic_display,
                title = R.string.features_display,
                text = R.string.features_display_desc,
                textBusiness = if (isPremium) null else R.string.features_display_business_desc
            ),
            PremiumFeatureItem(
                icon = R.drawable.ic_projects,
                title = R.string.features_projects,
                text = R.string.features_projects_desc,
                textBusiness = if (isPremium) null else R.string.features_projects_business_desc
            ),
            PremiumFeatureItem(
                icon = R.drawable.ic_tasks,
                title = R.string.features_tasks,
                text = R.string.features_tasks_desc,
                textBusiness = if (isPremium) null else R.string.features_tasks_business_desc
            ),
            PremiumFeatureItem(
                icon = R.drawable.ic_file,
                title = R.string.features_file,
                text = R.string.features_file_desc,
                textBusiness = if (isPremium) null else R.string.features_file_business_desc
            )
        )

        // Here teams is appended after file rather than inserted at index 2.
        if (!isPremium) {
            features.add(
                PremiumFeatureItem(
                    icon = R.drawable.ic_teams,
                    title = R.string.features_teams,
                    text = null,
                    textBusiness = R.string.features_teams_business_desc
                )
            )
        }

        // The status row always closes the list. A null creatorName becomes an empty subtitle.
        features.add(
            PremiumActiveItem(
                title = message,
                subtitle = creatorName.orEmpty(),
                isActive = active
            )
        )
        return features
    }
}
