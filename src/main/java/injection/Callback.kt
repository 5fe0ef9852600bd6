package injection

import ru.cylara.premium.ui.fragments.PremiumFragment

/**
 * The premium component (implemented by PremiumFragmentInjector).
 */
interface Callback {
    fun inject(fragment: PremiumFragment)
}
