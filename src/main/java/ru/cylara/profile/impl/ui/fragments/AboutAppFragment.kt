package ru.cylara.profile.impl.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.di3.UiInjector
import app.log.ErrorLogger
import app.tasks.ui.ViewFinder
import app.ui.navigation.showSnackbar
import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import org.threeten.bp.Year
import ru.cylara.R
import ru.cylara.profile.impl.databinding.FragmentAboutAppBinding

class AboutAppFragment : BaseFragment(R.layout.fragment_about_app) {

    /**
     * Each lateinit field is filled by injectAboutApp; reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appVersion: String

    @Inject
    lateinit var twitterUrl: String

    @Inject
    lateinit var siteUrl: String

    @Inject
    lateinit var instagramUrl: String

    @Inject
    lateinit var rateUrl: String

    @Inject
    lateinit var supportUrl: String

    @Inject
    lateinit var policyUrl: String

    @Inject
    lateinit var termsUrl: String

    @Inject
    lateinit var logoUrl: String

    @Inject
    lateinit var analytics: Analytics

    private val binding by viewBinding(FragmentAboutAppBinding::bind)

    override val viewModel: BaseViewModel by viewModels()

    private val snackbarHost: ViewFinder = ViewFinder

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        isDrawerLocked = true
        isSidebarHidden = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // For example, a resource reading Version and appVersion 1.0 give the label Version 1.0.
        val versionText =
            resources.getString(R.string.version) + ' ' + appVersion

        val year = Year.now()

        binding.version.text = versionText

        binding.logoCopyright.text = resources.getString(
            R.string.sau_copyright,
            year.value.toString(),
        )

        with(binding.containerSite) {
            twitter.setOnClickListener { showMessage(twitterUrl) }
            site.setOnClickListener { showMessage(siteUrl) }
            instagram.setOnClickListener { showMessage(instagramUrl) }
        }

        with(binding) {
            rate.setOnClickListener { showMessage(rateUrl) }
            support.setOnClickListener { showMessage(supportUrl) }
            policy.setOnClickListener { showMessage(policyUrl) }
            terms.setOnClickListener { showMessage(termsUrl) }
            logoText.setOnClickListener { showMessage(logoUrl) }
        }

        // The bundle is null only on first creation, so restoring after rotation does not log the
        // event again.
        if (savedInstanceState == null) {
            analytics.trackEvent("About App Screen", null)
        }
    }

    override fun initViews() {
        val injector = UiInjector.instance
        // The injector has to be created before any screen asks for it
        requireNotNull(injector) {
            // Runs only for a null injector: the error is logged, then requireNotNull throws
            // IllegalArgumentException with the lambda's Unit result as its message.
            ErrorLogger.log(IllegalStateException("Call initAndget() first!"))
        }
        injector.injectAboutApp(this)
    }

    /**
     * Every link handler passes its URL here as plain message text.
     */
    fun showMessage(message: String) {
        requireContext().showSnackbar(
            colourIdField = R.color.colorPrimary,
            message = message,
            snackbarViewFinder = snackbarHost,
        )
    }
}
