/*
 * Premium purchase screen with a tab bar and a RecyclerView whose rows come from PremiumViewModel
 * state. After injection supplies the view-model factory, onViewCreated wires the tabs and adapter
 * and picks the starting tab. It then collects state into handleState, which toggles the loading
 * views and replaces the adapter's items. Row callbacks and the error retry send ViewEvents to the
 * view model, while side effects from the view model become error dialogs.
 */
package ru.cylara.premium.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui2.BaseFragment
import app.ui2.ScreenEffect
import app.ui2.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.deeplink.collectWhenStarted
import java.util.Locale
import javax.inject.Inject
import errors.internetErrorAdapterDelegate
import listitems.loadingAdapterDelegate
import errors.serverErrorAdapterDelegate
import logging.ErrorLogger
import app.di2.AppInjector
import premiumitems.premiumActiveAdapterDelegate
import premiumitems.premiumFeatureAdapterDelegate
import adapter.ProductItemDelegate
import adapter.ProductItemInflater
import adapter.ProductItemMatcher
import app.premium.ProductInfoItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import premiumitems.restorePurchaseAdapterDelegate
import purchases.PurchaseDetails
import premium.PremiumFragmentArgs
import premium.PremiumTabListener
import app.premium.viewmodel.events
import app.premium.viewmodel.exceptionName
import ru.cylara.R
import ru.cylara.premium.databinding.FragmentPremiumBinding
import app.premium.viewmodel.ErrorMessage
import app.premium.viewmodel.InfoMessage
import app.premium.viewmodel.PremiumViewModel

class PremiumFragment : BaseFragment(R.layout.fragment_premium) {

    private val navArgs: PremiumFragmentArgs by navArgs()

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * The factory lambda reads vmFactory on first access, so viewModel must not be touched before
     * initViews has injected it.
     */
    override val viewModel: PremiumViewModel by viewModels { vmFactory }
    private val binding: FragmentPremiumBinding by viewBinding(FragmentPremiumBinding::bind)
    var products: List<PurchaseDetails>? = null

    /**
     * With a purchase error, the view model gets ShowPremiumInfo followed by PurchasesLoaded with
     * its current products; otherwise it gets only ShowPremiumInfo. trySend does not suspend, so
     * this can run straight from a click.
     */
    private val tryAgainCallback: () -> Unit = {
        if (viewModel.state.value.purchaseError) {
            viewModel.events.trySend(PremiumViewModel.ViewEvent.ShowPremiumInfo)
            viewModel.events.trySend(PremiumViewModel.ViewEvent.PurchasesLoaded(viewModel.products))
        } else {
            viewModel.events.trySend(PremiumViewModel.ViewEvent.ShowPremiumInfo)
        }
    }

    /**
     * The activity is resolved at click time; requireActivity throws if the fragment is no longer
     * attached.
     */
    private val productCallback: (String) -> Unit = { productId ->
        viewModel.events.trySend(
            PremiumViewModel.ViewEvent.PurchaseStarted(
                productId = productId,
                activity = requireActivity()
            )
        )
    }

    private val restorePurchaseCallback: () -> Unit = {
        viewModel.events.trySend(PremiumViewModel.ViewEvent.HidePremiumInfo)
    }

    // View types are the item layouts
    private val productsAdapter by lazy {
        ListDelegationAdapter(
            AdapterDelegatesManager<List<Any>>().apply {
                // Each delegate handles its own item type; the internet and server error rows
                // share the same retry callback.
                addDelegate(
                    R.layout.item_product_info,
                    adapterDelegate<ProductInfoItem, Any>(R.layout.item_product_info, ProductItemMatcher, ProductItemInflater, ProductItemDelegate(productCallback))
                )
                addDelegate(R.layout.item_premium_feature, premiumFeatureAdapterDelegate())
                addDelegate(R.layout.item_premium_active, premiumActiveAdapterDelegate())
                addDelegate(
                    R.layout.item_restore_purchase,
                    restorePurchaseAdapterDelegate(restorePurchaseCallback)
                )
                addDelegate(R.layout.item_internet_error, internetErrorAdapterDelegate(tryAgainCallback))
                addDelegate(R.layout.item_server_error, serverErrorAdapterDelegate(tryAgainCallback))
                addDelegate(R.layout.item_loading, loadingAdapterDelegate())
            }
        )
    }

    override fun handleSideEffect(effect: ScreenEffect) {
        // Effects other than InfoMessage and ErrorMessage are ignored.
        when (effect) {
            is InfoMessage -> {
                // Only the exact name ServerException gets the server text; any other name falls
                // back to the internet-connection text. Each message is two strings joined by a
                // full stop and a newline, ending in a full stop.
                showErrorDialog(
                    when (effect.exceptionName) {
                        "ServerException" -> getString(R.string.server_error) + ".\n" + getString(
                            R.string.no_response_from_server
                        ) + "."

                        else -> getString(R.string.internet_error) + ".\n" + getString(
                            R.string.check_internet_connection
                        ) + "."
                    }
                )
            }

            is ErrorMessage -> {
                showErrorDialog(effect.message)
            }
        }

    }

    val viewModel0: PremiumViewModel
        get() = viewModel

    private val statusBarColor
        get() = R.color.appBarWithText

    override fun initViews() {
        // If no component exists, the lambda logs an IllegalStateException and requireNotNull then
        // throws, so injection never runs with a null component.
        val component = requireNotNull(AppInjector.instance) {
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAppBarColor(statusBarColor)
        setupToolbar()

        // Registered before the tab is selected below, so that programmatic selection also reaches
        // the listener.
        binding.tabLayout.addOnTabSelectedListener(PremiumTabListener(this, binding))

        binding.products.adapter = productsAdapter

        // Only on first creation is the tab taken from the navigation argument; after recreation
        // the index kept in the view model is restored instead.
        if (savedInstanceState == null) {
            val premTariff = navArgs.premTariff
            if (premTariff != null) {
                // Locale.ROOT keeps lowercasing independent of the device locale. For example,
                // BIZ_YEAR becomes biz_year and opens tab 1, PRO opens tab 0, and a null argument
                // leaves the tabs untouched.
                if (premTariff.lowercase(Locale.ROOT).contains("biz")) {
                    viewModel.tabIndex = 1
                } else {
                    viewModel.tabIndex = 0
                }
                updateTabSelection()
            }
        } else {
            updateTabSelection()
        }

        // Started last, because handleState uses the adapter and the views set up above.
        viewModel.state.collectWhenStarted(viewLifecycleOwner, ::handleState)
    }

    private fun updateTabSelection() {
        if (viewModel.tabIndex == 0) {
            binding.tabLayout.getTabAt(0)?.select()
        } else {
            binding.tabLayout.getTabAt(1)?.select()
        }
    }

    private fun handleState(state: PremiumViewModel.State) {
        binding.progressLayout.progress.setVisible(state.loading)
        binding.apply {
            premiumLogo.setVisible(!state.loading)
            tabLayout.setVisible(!state.loading)
            products.setVisible(!state.loading)
        }

        // The list is replaced whole and every row is rebound; purchases are stored in the public
        // products field.
        productsAdapter.items = state.products
        productsAdapter.notifyDataSetChanged()
        products = state.purchases
    }
}
