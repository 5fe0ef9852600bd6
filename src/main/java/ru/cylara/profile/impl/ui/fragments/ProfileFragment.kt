/*
 * Shows the user's profile and premium status, and connects the profile actions to navigation or
 * to the hosting activity. Dependencies come from UiInjector in onCreate. onViewCreated then
 * observes the view model's profile and state LiveData, which fill the header and the premium
 * block. A premium click runs premiumCallback, which reads the latest state and sends
 * PremiumNavDirections through FragmentResultSender. Logout and deletion go through small callable
 * classes that cast the activity to DrawerHost.
 */
package ru.cylara.profile.impl.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.di3.UiInjector
import app.ui.clicks.PremiumNavDirections
import javax.inject.Inject
import logging.ErrorLogger
import ru.cylara.R
import app.project.model.ProjectInfo
import app.project.model.expiresAt
import app.project.model.tariff
import account.model.UserInfo
import ru.cylara.profile.impl.databinding.FragmentProfileBinding
import timeutils.currentMillis
import analytics.Analytics
import app.livedata.DrawerHost
import app.livedata.FragmentResultSender
import uiutils.ImageLoader
import profile.viewmodels.ProfileViewModel

/**
 * Represents Profile Screen.
 */
class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    /**
     * This is created lazily on first access, so viewModelFactory must be injected in onCreate before
     * onViewCreated reads it.
     */
    private val profileViewModel: ProfileViewModel by viewModels { viewModelFactory }
    /**
     * Gives BaseFragment the profile view model typed as BaseViewModel. Reading it creates the
     * lazy view model, so it needs the injected factory.
     */
    override val viewModel: BaseViewModel get() = profileViewModel

    override fun initViews() {
        val component = requireNotNull(UiInjector.instance) {
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }
        component.injectProfile(this)
    }

    private val binding by viewBinding(FragmentProfileBinding::bind)

    // Injects profile dependencies.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message lambda runs only when UiInjector.instance is null. It logs the error, and
        // then requireNotNull throws IllegalArgumentException.
        val component = requireNotNull(UiInjector.instance) {
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }
        component.injectProfile(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(profileViewModel) {
            // Null profile emissions are ignored, so the header keeps the values it last showed.
            profile.observe(viewLifecycleOwner) { it?.let(::setProfile) }
            // Every state emission rebinds the premium block, which also rechecks Play services
            // availability.
            state.observe(viewLifecycleOwner, ::setPremiumInfo)
        }

        setupToolbar()

        setupProfileHeaderClicks()

        // The saved state is null only on a fresh creation, so the screen event is not logged
        // again when the fragment is recreated.
        if (savedInstanceState == null) {
            analytics.logEvent("Profile Screen", null)
        }
    }

    private fun setupProfileHeaderClicks() {
        with(binding) {
            about.setOnClickListener {
                findNavController().navigate(R.id.action_profile_to_about)
            }

            editPassword.setOnClickListener {
                root.findNavController().navigate(R.id.action_profile_to_edit_password)
            }

            logout.setOnClickListener {
                // Each click builds a new LogoutAction bound to this fragment, and the action
                // reaches the activity only when invoked.
                LogoutAction(this@ProfileFragment).invoke()
            }

            profileDeletion.setOnClickListener {
                DeleteProfileAction(this@ProfileFragment).invoke()
            }

            header.editProfile.setOnClickListener {
                findNavController().navigate(R.id.action_profile_to_update_profile)
            }

            settings.setOnClickListener {
                findNavController().navigate(R.id.action_profile_to_settings)
            }
        }
    }

    /*
     * Opens the premium screen; the tariff is passed only while the subscription has not expired.
     */
    private val premiumCallback: () -> Unit = {
        val tariff = profileViewModel.state.value?.tariff?.takeIf {
            // The tariff is kept only if expiresAt is set and lies in the future. For example,
            // expiresAt 5000 with currentMillis 6000 gives a null tariff in the directions.
            val checkExpires = profileViewModel.state.value?.expiresAt
            checkExpires != null && checkExpires > currentMillis()
        }

        FragmentResultSender.send(this, PremiumNavDirections(tariff))
    }

    private fun setProfile(userInformation: UserInfo) = with(binding.header) {
        // The photo goes into the header's userPhoto view, and the text fields get the name and
        // email unchanged.
        ImageLoader.load(userPhoto, userInformation.photoUrl)
        name.text = userInformation.name
        email.text = userInformation.email
    }

    /*
     * The premium view is clickable only when Google Play services are available.
     */
    private fun setPremiumInfo(info: ProjectInfo) {
        // takeIf yields null unless the availability check returns SUCCESS, so no callback reaches
        // the premium view.
        val callback = premiumCallback.takeIf {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) ==
                ConnectionResult.SUCCESS
        }

        // A missing premiumUrl is passed as an empty string.
        binding.premiumInfo.bindPremiumInfo(
            info.expiresAt,
            info.premiumUrl.orEmpty(),
            info.tariff,
            info.isLifetime,
            callback,
        )
    }

    /**
     * Logout callback of the profile screen.
     */
    class LogoutAction(private val fragment: ProfileFragment) : () -> Unit {
        /**
         * requireActivity throws if the fragment is detached, and the cast throws
         * ClassCastException if the activity is not a DrawerHost.
         */
        override fun invoke() {
            (fragment.requireActivity() as DrawerHost).logout()
        }
    }

    /**
     * Profile deletion callback of the profile screen.
     */
    class DeleteProfileAction(private val fragment: ProfileFragment) : () -> Unit {
        /**
         * Has the same requirements as LogoutAction, but calls deleteProfile on the host.
         */
        override fun invoke() {
            (fragment.requireActivity() as DrawerHost).deleteProfile()
        }
    }
}
