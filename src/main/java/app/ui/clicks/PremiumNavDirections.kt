/*
 * Navigation action with an optional premTariff string. When premTariff is null, the Bundle still
 * gets the "premTariff" key, mapped to null.
 */
package app.ui.clicks

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class PremiumNavDirections(
    val premTariff: String? = null
) : NavDirections {

    override val actionId: Int = R.id.action_profileFragment_to_premiumFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("premTariff", premTariff)
        }

    override fun toString() = "ActionProfileFragmentToPremiumFragment(premTariff=$premTariff)"

}
