/*
 * Reacts to tab selection on the premium screen. Selecting tab 0 or tab 1 stores that index as the
 * view model's selectedTab, sends a products event carrying the fragment's products, and swaps the
 * header icon. Tab 0 sends ProductsUpdated and tab 1 sends ProductsLoaded. Any other position does
 * nothing, and so do unselect and reselect.
 */
package premium

import app.premium.viewmodel.PremiumViewModel
import app.premium.viewmodel.events
import com.google.android.material.tabs.TabLayout
import premiumviews.PremiumBinding
import premiumviews.icon
import ru.cylara.R
import ru.cylara.premium.ui.fragments.PremiumFragment

class PremiumTabListener(val fragment: PremiumFragment, val binding: PremiumBinding) :
    TabLayout.OnTabSelectedListener {


    override fun onTabSelected(tab: TabLayout.Tab?) {

        // For a null tab, tab?.position is null and matches no branch.
        when (tab?.position) {
            0 -> {
                fragment.viewModel.selectedTab = 0
                fragment.viewModel.events.trySend(
                    PremiumViewModel.ViewEvent.ProductsUpdated(
                        labels = fragment.products,
                    )
                )

                binding.icon.setImageResource(R.drawable.ic_premium_pro)
            }
            1 -> {
                fragment.viewModel.selectedTab = 1
                fragment.viewModel.events.trySend(
                    PremiumViewModel.ViewEvent.ProductsLoaded(
                        labels = fragment.products,
                    )
                )

                binding.icon.setImageResource(R.drawable.ic_premium_business)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
