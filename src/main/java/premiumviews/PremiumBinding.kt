package premiumviews

import ru.cylara.premium.databinding.FragmentPremiumBinding

/** The premium screen's view binding (fragment_premium), as its tab listener names it. */
typealias PremiumBinding = FragmentPremiumBinding

/** The screen's header image, which shows the selected tab's plan family. */
val PremiumBinding.icon get() = premiumLogo
