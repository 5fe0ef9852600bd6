/*
 * Navigation directions for one resource-defined action, carrying an optional premTariff string as
 * its only argument.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ActionProjectDetailsToPremium(
  val premTariff: String? = null
) : NavDirections {
  override val actionId: Int = R.id.action_projectDetailsFragment_to_premium_navigation

  override val arguments: Bundle
    @Suppress("CanBeVal", "DEPRECATION")
    get() {
      // A new Bundle is built on each read of arguments, and a null premTariff is still stored
      // under its key.
      val result = Bundle()
      result.putString("premTariff", this.premTariff)
      return result
    }

  override fun toString(): String =
    "ActionProjectDetailsFragmentToPremiumNavigation(premTariff=$premTariff)"
}
