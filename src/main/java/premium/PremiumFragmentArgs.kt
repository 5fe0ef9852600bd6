/*
 * Navigation arguments with an optional premTariff. fromBundle gives null for it when the key is
 * absent or holds null.
 */
package premium

import android.os.Bundle
import androidx.navigation.NavArgs

data class PremiumFragmentArgs(
  val premTariff: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PremiumFragmentArgs {
      bundle.setClassLoader(PremiumFragmentArgs::class.java.classLoader)
      val __premTariff : String?
      if (bundle.containsKey("premTariff")) {
        __premTariff = bundle.getString("premTariff")
      } else {
        __premTariff = null
      }
      return PremiumFragmentArgs(__premTariff)
    }
  }
}
