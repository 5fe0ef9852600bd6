/*
 * Runs the first data sync screen. On first creation it starts SyncDataCoroutine in the view
 * model's scope, then reacts to uiState: it shows progress text, switches to an error scene on
 * failure, and on completion marks the sync done and moves to the dashboard. While the screen is
 * shown, the drawer is locked, the sidebar and action bar are hidden, and the orientation is held
 * at its current value until onStop releases it. The view binding is built by hand from view
 * lookups.
 */
package ru.cylara.sync.impl.ui.fragments

import analytics.Analytics
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.transition.Scene
import android.transition.TransitionManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.BackPressHandler
import app.livedata.DrawerHost
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import app.sync.di.InitialSyncHandler
import initialsync.InitialSyncViewModel
import initialsync.SyncDataCoroutine
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.preferences.AppPreferences
import ru.cylara.R
import ru.cylara.sync.impl.databinding.FragmentSyncBinding
import tracking.logError

class InitialSyncFragment : BaseFragment(R.layout.fragment_sync) {

    @Inject
    lateinit var baseUrl: String

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    override val viewModel: InitialSyncViewModel by viewModels { vmFactory }

    @Inject
    lateinit var appPrefs: AppPreferences

    @Inject
    lateinit var analytics: Analytics

    /**
     * Built on first use, which must come after the view exists because it reads binding and
     * requireContext. Its enter action fills the error label and a description that includes
     * baseUrl.
     */
    private val errorScene by lazy(LazyThreadSafetyMode.NONE) {
        Scene.getSceneForLayout(binding.sceneRoot, R.layout.fragment_sync_fail_include, requireContext())
            .apply {
                setEnterAction {
                    val view = requireView()
                    val context = view.context
                    view.findViewById<TextView>(R.id.errorLabel).setText(R.string.server_error)

                    val description = context.getString(R.string.initial_sync_error, baseUrl)

                    view.findViewById<TextView>(R.id.errorDescription)
                        .text = description
                }
            }
    }
    private val loadingScene by lazy(LazyThreadSafetyMode.NONE) {
        Scene.getSceneForLayout(binding.sceneRoot, R.layout.fragment_sync_loading_include, requireContext())
            .apply {
                setEnterAction {
                    val view = requireView()
                    view.findViewById<MaterialButton>(R.id.logoutButton).visibility = View.GONE
                }
            }
    }

    /**
     * supportActionBar may be null, and then nothing is hidden.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isDrawerLocked = true
        isSidebarHidden = true

        val activity = requireActivity()
        val appCompatActivity = activity as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.hide()
    }

    /**
     * The required views are checked in order, and missingId records the first one absent. For
     * example, if dataLoadingText exists but logoutButton does not, the exception names
     * logoutButton. dataLoadingText and lottieProgress are only checked for presence. The root
     * view is cast to ConstraintLayout and passed as two of the constructor arguments.
     */
    private val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // Id of the first required view that is missing from the layout
        var missingId = R.id.dataLoadingText
        if (ViewBindings.findChildViewById<TextView>(view, R.id.dataLoadingText) != null) {
            missingId = R.id.logoutButton
            val logoutButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.logoutButton)
            if (logoutButton != null) {
                missingId = R.id.lottieProgress
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieProgress) != null) {
                    missingId = R.id.progressDetails
                    val progressDetails = ViewBindings.findChildViewById<TextView>(view, R.id.progressDetails)
                    if (progressDetails != null) {
                        val layout = view as ConstraintLayout
                        return@viewBinding FragmentSyncBinding(layout, logoutButton, progressDetails, layout)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * requireNotNull throws IllegalArgumentException when the holder is empty, using the lambda's
     * result as the message.
     */
    override fun initViews() {
        // Logs the missing instance before failing
        val initialSyncHandler = requireNotNull(InitialSyncHandler.Holder.instance) {
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }
        initialSyncHandler.onSyncStarted(this)
    }

    override fun onStop() {
        // Releases the orientation lock set in onViewCreated before the fragment stops.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackCallback(BackPressHandler())

        // The host activity must implement DrawerHost; otherwise the cast throws on click.
        binding.logoutButton.setOnClickListener { (requireActivity() as DrawerHost).logout() }

        viewModel.uiState.observe(viewLifecycleOwner) {
            // A positive message is used as a string resource id and 0 means no text. When
            // arguments are present they are formatted into the string.
            if (it.message > 0) {
                if (it.messageArgs.isEmpty()) {
                    binding.progressDetails.setText(it.message)
                } else {
                    binding.progressDetails.text =
                        requireContext().getString(it.message, *it.messageArgs)
                }
            }
            // After the transition, the error texts are also set directly on the current view,
            // alongside the scene's enter action.
            if (it.error != null) {
                logError(
                    "Error", it.error?.localizedMessage ?: "error",
                    analytics,
                    "Initial Sync Error"
                )
                TransitionManager.go(errorScene)
                val errorView = requireView()
                val context = errorView.context
                val description = context.getString(R.string.initial_sync_error, baseUrl)
                errorView.findViewById<TextView>(R.id.errorLabel).setText(R.string.server_error)
                errorView.findViewById<TextView>(R.id.errorDescription).text = description
            }
            // popUpTo startFragment with inclusive set to true removes the start and sync screens
            // from the back stack, so Back from the dashboard does not return here.
            if (it.done) {
                analytics.logEvent("Initial Sync Success", null)
                appPrefs.markInitialSyncDone()

                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.startFragment, true)
                    .build()

                val navController = findNavController()
                navController.navigate(
                    R.id.dashboardFragment,
                    bundleOf(),
                    options
                )
            }
        }

        // A non-null saved state means the fragment is being recreated, so the sync and its
        // analytics event are not started a second time.
        if (savedInstanceState == null) {
            viewModel.viewModelScope.launch(
                viewModel.exceptionHandler,
                block = SyncDataCoroutine(viewModel, null)
            )
            analytics.logEvent("Initial Sync", null)
        }

        // Holds the user variant of whichever orientation the screen is in now, so rotation does
        // not recreate the screen mid-sync.
        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        }
    }
}
