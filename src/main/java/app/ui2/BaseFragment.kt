/*
 * Base for the app's fragments: while the view is created it sets the window's system-bar flags,
 * the drawer lock, the sidebar visibility and the status-bar style, and once the view exists it
 * wires a BaseViewModel's navigation events and screen effects to the view lifecycle. Subclasses
 * supply the view model, initViews and an optional handleSideEffect, and must set the protected
 * flags before onCreateView, since that is where most of them are read. Helpers show the app's
 * error, information and confirmation dialogs, color the status and app bars, and set up the
 * toolbar with the Navigation component. The hosting activity must implement DrawerHost and
 * StatusBarHost, or the casts throw ClassCastException.
 */
package app.ui2

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.deeplink.collectWhenStarted
import app.deeplink.setDarkStatusBars
import app.deeplink.setLightStatusBars
import app.deeplink.setNavigationBarColor
import app.deeplink.setSystemUiFlag
import app.livedata.DrawerHost
import app.livedata.FragmentResultSender
import app.livedata.StatusBarHost
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import ru.cylara.R

abstract class BaseFragment(@LayoutRes layoutRes: Int = 0) : Fragment(layoutRes) {
    abstract val viewModel: BaseViewModel
    protected abstract fun initViews()

    /**
     * Cleared, not disposed, in onDestroyView, so subscriptions made for one view are dropped and
     * the container stays usable when the view is created again.
     */
    protected val disposer = CompositeDisposable()
    /**
     * Read in each onCreateView: true locks the activity drawer closed, false unlocks it.
     */
    protected var isDrawerLocked = false
    /**
     * Copied in onCreateView before the coroutine is launched, so changing it afterwards has no
     * effect until the view is created again.
     */
    protected var isSidebarHidden = false

    /**
     * Looked up in the activity on first use, which is setAppBarColor in onCreate; whatever is
     * found, null included, is cached for the fragment's lifetime.
     */
    protected val appBarLazy = lazy { requireActivity().findViewById<AppBarLayout>(R.id.appBar) }
    protected var statusBarLight = true
    /** false: the views of the screen do not get back their saved state (scroll position, text...). */
    protected var shouldRestoreState = true
    /**
     * Default result of hasSidebar; subclasses change the answer by overriding hasSidebar.
     */
    protected val sidebarAvailable = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val activity = requireActivity()
        // Night mode comes from the configuration's uiMode night bits; the light bar style is
        // chosen only in day mode on screens whose hasSidebar() is true.
        val isNightMode = (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val isLight = !isNightMode && hasSidebar()
        // API 30 and up style the status bars through the window's insets controller; older
        // versions toggle the light-navigation-bar system UI flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.window.run {

                attributes = attributes.apply { flags = flags.or(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) }
                activity.setSystemUiFlag(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true)

                (insetsController ?: return@run).run {
                    if (isLight) setLightStatusBars() else setDarkStatusBars()
                }
            }
        } else {
            activity.window.run {
                attributes = attributes.apply { flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION.inv() }
            }
            activity.setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, isLight)
        }

        if (isDrawerLocked) {
            (requireActivity() as DrawerHost).drawerLayout()?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            (requireActivity() as DrawerHost).drawerLayout()?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }

        // Only activities that expose a sidebar container are touched, and the visibility change
        // waits until the view lifecycle reaches STARTED.
        if ((requireActivity() as DrawerHost).sidebarContainer() != null) {
            val hideSidebar = isSidebarHidden
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                if (hideSidebar) {
                    (requireActivity() as DrawerHost).sidebarContainer()?.visibility = View.GONE
                } else {
                    (requireActivity() as DrawerHost).sidebarContainer()?.visibility = View.VISIBLE
                }
            }
        }
        (requireActivity() as StatusBarHost).setStatusBarLight(statusBarLight)
        // Fragment's default inflates the layout given to the constructor; with the default 0 it
        // returns null, so such subclasses must supply their own view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so no view exists yet when initViews is called.
        initViews()
        setNavigationBarColor(null)
        setAppBarColor(R.color.background)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposer.clear()
        // Uses this view's window token; onPause does the same so the keyboard is closed when the
        // screen leaves.
        requireActivity().hideKeyboard(requireView())
    }

    override fun onPause() {
        super.onPause()
        requireActivity().hideKeyboard(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.status_bar_color)
        // Only the root's direct children are excluded, which keeps them and the views inside them
        // from saving and restoring their state.
        if (!shouldRestoreState) (view as? ViewGroup)?.children?.forEach { it.isSaveFromParentEnabled = false }

        // Navigation events go straight to the fragment's NavController, whereas navigateTo goes
        // through FragmentResultSender.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { direction ->
            findNavController().navigate(direction)
        }
        // Effects arrive on two paths, the channel flow collected while started and the
        // sideEffects holder; both end in handleSideEffect.
        viewModel.effectFlow.collectWhenStarted(viewLifecycleOwner) { effect ->
            handleSideEffect(effect)
        }
        viewModel.sideEffects.observe(viewLifecycleOwner) {
            handleSideEffect(it)
        }
    }

    /**
     * No-op by default; subclasses override it to react to effects from either source.
     */
    open fun handleSideEffect(effect: ScreenEffect) {}

    protected fun addBackCallback(callback: OnBackPressedCallback) {
        // Bound to viewLifecycleOwner, so the callback is removed with the view and this must be
        // called after the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    protected fun showError(exc: Throwable) {
        // Host-lookup and no-route failures show the no-internet text; any other throwable shows
        // the generic message.
        when (exc) {
            is NoRouteToHostException, is UnknownHostException -> showErrorDialog(requireContext().getString(R.string.error_no_internet))
            else -> showErrorDialog(requireContext().getString(R.string.something_went_wrong))
        }
    }

    fun showErrorDialog(message: String) {
        ErrorDialog(requireContext(), message).show()
    }

    fun showInformationDialog(@StringRes title: Int, @StringRes description: Int) {
        val titleText = getString(title)
        val descriptionText = getString(description)
        InformationDialog(requireContext(), titleText, descriptionText).show()
    }

    fun showMessageDialog(@StringRes title: Int, @StringRes message: Int) = showInformationDialog(title, message)

    /**
     * The confirmation text labels the dialog's dismiss-only button, defaulting to R.string.no;
     * onSuccess runs only from the other button.
     */
    protected fun showConfirmationDialog(
        @StringRes title: Int, @StringRes description: Int,
        @StringRes confirmation: Int = R.string.no, param: String? = null, onSuccess: () -> Unit = {},
    ) {
        val titleText = getString(title)
        // With param, the description resource is formatted with param as its argument.
        val descriptionText = if (param != null) resources.getString(description, param) else getString(description)
        val confirmationText = getString(confirmation)
        ConfirmationDialog(
            title = titleText,
            description = descriptionText, confirmText = confirmationText,
            context = requireContext(),
            onSuccess = onSuccess
        ).show()
    }

    open fun hasSidebar(): Boolean = sidebarAvailable

    fun navigateTo(direction: NavDirections) {
        FragmentResultSender.navigate(this, direction)
    }

    fun setStatusBarColor(@ColorRes color: Int) {
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), color)
    }

    fun setAppBarColor(@ColorRes color: Int) {
        appBarLazy.value?.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    fun setupToolbar(title: String = ""): Toolbar {
        // Resolved on first use just below through requireView, so this must be called once the
        // view exists and its layout has R.id.toolbar.
        val toolbar by fragmentViewById<Toolbar>(R.id.toolbar)
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)
        // A non-empty title turns on the Up arrow and replaces the activity title; the empty
        // default turns the arrow off and leaves the title unchanged.
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(!title.isNullOrEmpty())
        if (!title.isNullOrEmpty()) appCompatActivity.setTitle(title)

        // Binds the toolbar's title and navigation icon to the NavController with the activity's
        // AppBarConfiguration, so later destination changes update the title.
        toolbar.setupWithNavController(
            findNavController(),
            (requireActivity() as DrawerHost).appBarConfiguration()
        )
        return toolbar
    }
}
