package premium

import app.premium.viewmodel.PremiumViewModel
import com.google.android.material.tabs.TabLayout
import premiumviews.PremiumBinding
import ru.cylara.R
import ru.cylara.premium.ui.fragments.PremiumFragment

class PremiumTabListener(val fragment: PremiumFragment, val binding: PremiumBinding) :
    TabLayout.d {


    /**
     * Each branch stores the selected tab before sending its event and then swaps the header icon.
     */
    override fun b(tab: TabLayout.f_2?) {

        // A null tab, or any value other than 0 or 1, changes nothing.
        when (tab?.d) {
            0 -> {
                fragment.viewModel.selectedTab = 0
                fragment.viewModel.events.send(
                    PremiumViewModel.ViewEvent.ProductsUpdated(
                        fragment.products,
                        rebuild = 1
                    )
                )

                binding.icon.setImageResource(R.drawable.ic_premium_pro)
            }
            1 -> {
                fragment.viewModel.selectedTab = 1
                fragment.viewModel.events.send(
                    PremiumViewModel.ViewEvent.ProductsLoaded(
                        fragment.products,
                        position = 1
                    )
                )

                binding.icon.setImageResource(R.drawable.ic_premium_business)
            }
        }
    }

    /**
     * Left empty, so only the callback above reacts to tabs.
     */
    override fun a() {
    }

    override fun c() {
    }
}
