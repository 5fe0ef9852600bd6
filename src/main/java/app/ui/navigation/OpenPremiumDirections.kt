/*
 * Navigation action to the premium screen with an optional tariff. With the default null, the
 * "premTariff" key is still put into the bundle and holds null.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class OpenPremiumDirections(
    val premTariff: String? = null,
) : NavDirections {
    override val actionId: Int = R.id.openPremiumFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("premTariff", premTariff)
        }

    override fun toString(): String = "OpenPremiumFragment(premTariff=$premTariff)"
}
