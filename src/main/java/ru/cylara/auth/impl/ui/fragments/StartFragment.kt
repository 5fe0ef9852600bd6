/*
 * Shows the start screen: a paged carousel of feature items from StartViewModel with a page
 * indicator, and buttons that navigate to sign-in or sign-up. initViews injects vmFactory and
 * analytics from AuthComponent. startViewModel is built lazily through vmFactory, so injection
 * must happen before it is first read. onCreate locks the drawer and hides the sidebar.
 * onViewCreated then wires the observers and listeners.
 */
package ru.cylara.auth.impl.ui.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.auth.di.AuthComponent
import app.ui2.BaseFragment
import app.screens.ActionStartToSignInFragment
import app.screens.ActionStartToSignUpFragment
import app.ui2.BaseViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.adapter.FeatureAdapter
import ru.cylara.R
import ru.cylara.auth.impl.databinding.FragmentStartBinding
import timber.log.Timber
import auth.viewmodels.StartViewModel
import javax.inject.Inject

class StartFragment : BaseFragment(R.layout.fragment_start) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Lazy: the first read calls the factory lambda, which throws if vmFactory is not yet
     * injected.
     */
    private val startViewModel by viewModels<StartViewModel> { vmFactory }

    private val binding by viewBinding(FragmentStartBinding::bind)

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDrawerLocked = true
        isSidebarHidden = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        // Each emission replaces the adapter, rebuilding all pages from the new list.
        startViewModel.items.observe(viewLifecycleOwner, Observer { items ->
            binding.featuresCarousel.adapter = FeatureAdapter(items)
            // Keeps every page attached at once, so swiping never recreates a page view.
            binding.featuresCarousel.offscreenPageLimit = items.size
            binding.indicator.setViewPager(binding.featuresCarousel)
        })

        binding.signInButton.setOnClickListener {
            findNavController().navigate(ActionStartToSignInFragment())
        }

        binding.signUpButton.setOnClickListener {
            findNavController().navigate(ActionStartToSignUpFragment())
        }

        // Null only on first creation, so the welcome event is not logged again after a
        // configuration change.
        if (savedInstanceState == null) {
            analytics.logEvent("Welcome Screen", null)
        }
    }

    /**
     * Hands BaseFragment the same instance this fragment observes.
     */
    override val viewModel: BaseViewModel
        get() = startViewModel

    override fun initViews() {
        // If AuthComponent.instance is null, the lambda logs the error and requireNotNull then
        // throws, so injection never runs half-done.
        requireNotNull(AuthComponent.instance) {
            Timber.e(IllegalStateException("Call initAndget() first!"))
        }.injectStartFragment(this)
    }
}
