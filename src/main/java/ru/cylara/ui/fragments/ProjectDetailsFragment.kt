/*
 * Shows one project's properties and lets the user edit its name, description, archived flag,
 * default view type and colour, and see a preview of its team. The ViewModel's LiveData drives the
 * screen: project emissions fill the views, editMode emissions switch the toolbar between a view
 * look and an edit look through setEditMode, and the done menu item writes the fields back through
 * updateProject. Colour swatches are built when premiumInfo emits and kept in selectedTypeViews,
 * which project emissions then use to mark the current colour. Injection in initViews must happen
 * before viewModel is first read, and onDestroyView drops every reference that points into the
 * view.
 */
package ru.cylara.ui.fragments

import analytics.Analytics
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.SheetAnimationListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.common.GoogleApiAvailability
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import app.di2.AppInjector
import utils.navigateSafe
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import app.ui.items.AddToTeamItem
import app.ui.items.ShowTeamItem
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.ProjectDeleteListener
import app.ui.navigation.ActionProjectDetailsFragmentToUsersSelectionFragment
import app.ui.navigation.ActionProjectDetailsToPremium
import app.ui.navigation.ColorSwatchClickListener
import app.ui.navigation.ErrorLogHandler
import navigation.NotBlankPredicate
import navigation.ProjectDetailsClickListener
import app.ui.navigation.ProjectDetailsFlagUpdater
import app.ui.navigation.ProjectDetailsFragmentArgs
import app.ui.navigation.ProjectDetailsImeAction
import app.ui.navigation.ProjectDetailsRefreshListener
import app.ui.navigation.ProjectDetailsTemplateClickListener
import app.ui.navigation.ProjectDetailsToTeamAction
import app.ui.navigation.SearchMenuEnabler
import navigation.ShowDoneMapper
import navigation.TextChangeMapper
import navigation.openCustomTab
import ru.cylara.R
import ru.cylara.core.ui.views.ProjectTypeSelectorView
import ru.cylara.databinding.FragmentProjectDetailsBinding
import tasks.SwatchColor
import ru.cylara.ui.adapters.ProjectDetailsTeamAdapter
import app.deeplink.addDisposableTo
import rxviews.TextInputChanges
import tasks.TaskType
import app.sync.ActionGlobalTemplatesFragment
import app.ui2.BaseFragment
import app.ui2.ErrorDialog
import app.ui2.NotificationDialog
import app.ui2.ProgressDialog
import app.ui2.hideKeyboard
import app.util.AppUtils
import v4.AppBarScrollListener
import viewmodels.ProjectDetailsViewModel
import app.tasks.ui.CircleImageView
import widgets.WebViewFallback
import routing.sendResult
import ui.viewmodels.observeTeam

/**
 * Фрагмент редактирования свойств проекта.
 */
class ProjectDetailsFragment : BaseFragment(R.layout.fragment_project_details) {

    /**
     * Filled by initViews; the viewModels delegate calls this factory lazily, so it must be set
     * before viewModel is first accessed.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var workManager: androidx.work.WorkManager

    override val viewModel: ProjectDetailsViewModel by viewModels { vmFactory }
    private val binding by viewBinding(FragmentProjectDetailsBinding::bind)
    /**
     * projectId from these arguments starts team observation and is passed to the team and
     * user-picker actions.
     */
    val args by navArgs<ProjectDetailsFragmentArgs>()
    /**
     * Set in onViewCreated and cleared in onDestroyView; while it is null, setEditMode leaves the
     * toolbar untouched.
     */
    private var toolbar: Toolbar? = null
    /**
     * Looked up in onCreateOptionsMenu; visible only in edit mode.
     */
    var doneMenuItem: MenuItem? = null
    /**
     * Each showProgress(true) makes a new dialog, and showProgress(false) dismisses only the most
     * recent one.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * The height is read on first access and then kept for the fragment's lifetime, even after the
     * view is recreated.
     */
    val nameHeight by lazy { binding.projectName.height }
    /**
     * These colours are resolved once and serve as the start and end values of the app bar colour
     * animations in setEditMode.
     */
    private val primaryColor by lazy { ContextCompat.getColor(requireContext(), R.color.colorPrimary) }
    private val appBarTextColor by lazy { ContextCompat.getColor(requireContext(), R.color.appBarWithText) }
    private val textLightColor by lazy { ContextCompat.getColor(requireContext(), R.color.text_color_light_static) }
    private val textPrimaryColor by lazy { ContextCompat.getColor(requireContext(), R.color.text_primary) }

    /**
     * Both icons are created and tinted near the end of onViewCreated: closeIcon goes on the
     * primary-colour swatch, and doneIcon marks the project's current colour.
     */
    private var closeIcon: Drawable? = null
    private var doneIcon: Drawable? = null

    override fun initViews() {
        AppInjector.instance.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val projectId = args.projectId
        // Runs in the view's scope, so team observation is cancelled with the view and started
        // again when the view is created again.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.observeTeam(projectId) }
        isDrawerLocked = true
        isSidebarHidden = true
        // This makes onCreateOptionsMenu run, and that is where the done item is found and the
        // initial toolbar look is applied.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.project_details_menu, menu)
        // The item is looked up in the toolbar's menu, not in the inflated one, so it is null
        // while the toolbar is null.
        doneMenuItem = toolbar?.menu?.findItem(R.id.action_done)
        // A missing editMode value counts as false; initial = true sets the view-mode background
        // directly instead of animating it.
        setEditMode(viewModel.editMode.value ?: false, initial = true)
    }

    override fun onDestroyView() {
        // Swatches are recreated on the next premiumInfo emission, so the old list must not
        // outlive its views.
        toolbar = null
        doneMenuItem = null
        selectedTypeViews.clear()
        super.onDestroyView()
    }

    /**
     * Done saves the name (trimmed), the description and the archived switch, then sets
     * editModeState to false to leave edit mode. Every item returns false, so Android's normal
     * handling of the item still goes on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            viewModel.updateProject(
                description = (binding.containerDescription.descriptionText as EditText).text.toString(),
                name = binding.projectName.text.toString().trim(),
                isArchived = binding.showDoneSwitch.isChecked
            )
            viewModel.editModeState.value = false
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found before setupToolbar and before any editMode emission can reach
        // setEditMode.
        toolbar = requireView().findViewById(R.id.toolbar)

        viewModel.premiumInfo.observe(viewLifecycleOwner) {
            // Swatches are 32 dp circles; setMargins takes pixels, so the side gaps are 4 px.
            val size = AppUtils.dpToPxFloat(32).toInt()
            val params = LinearLayout.LayoutParams(size, size).apply {
                setMargins(4, 0, 4, 0)
            }

            for (color in SwatchColor.values()) {
                // The swatch whose colour resolves to colorPrimary shows closeIcon instead of a
                // fill and stays out of selectedTypeViews, so it never receives the check mark.
                val isPrimaryColor: Boolean = AppUtils.getColorResource(color) == R.color.colorPrimary
                CircleImageView(requireContext()).apply {
                    tag = color
                    if (!isPrimaryColor) {
                        setFillColorRes(AppUtils.getColorResource(color))
                        selectedTypeViews.add(this)
                    } else {
                        setImageDrawable(closeIcon)
                    }
                    setOnClickListener(ColorSwatchClickListener(this@ProjectDetailsFragment, isPrimaryColor, this, color, 1))
                    layoutParams = params
                }.let {
                    binding.colorCoding.divider.addView(it)
                }
            }
            // Premium counts as active only when expiresAt is set and lies in the future. Only
            // then are the lock drawable and the not-available label hidden; an expiresAt one
            // millisecond in the past keeps both.
            val expiresAt = it.expiresAt
            if (expiresAt != null && expiresAt > AppUtils.currentTimeMillis()) {
                binding.colorCoding.apply {
                    title.setCompoundDrawables(null, null, null, null)
                    notAvailable.visibility = View.GONE
                }
            }
        }
        viewModel.project.observe(viewLifecycleOwner) { project ->
            if (project == null) {
                Toast.makeText(requireContext(), getString(R.string.project_not_found), Toast.LENGTH_SHORT)
                    .show()
                // A missing project shows a toast and pops back to the dashboard, keeping the
                // dashboard itself on the stack.
                findNavController().popBackStack(R.id.dashboardFragment, false)
            } else {
                binding.apply {
                    containerOwner.projectOwner.setName(project.owner.name)
                    containerOwner.projectOwner.setPhoto(project.owner.photoUrl)
                    (appBar.label as TextView).text = project.name
                    projectName.setText(project.name)
                    (containerDescription.descriptionText as EditText).setText(project.description)
                    showDoneSwitch.isChecked = project.isArchived
                    (containerTeam.projectEditTeam as TextView).visibility =
                        if (project.members.isNotEmpty()) View.VISIBLE else View.GONE
                    (containerTeam.trailing as RecyclerView).apply {
                        // With no members the list holds a single add item. Otherwise it holds the
                        // first TEAM_MEMBERS_LIMIT members plus, when there are more, an "and
                        // more" item. For example, 8 members give 5 rows and an item built with 3.
                        if (project.members.isEmpty()) {
                            (adapter as ProjectDetailsTeamAdapter).setItems(listOf(AddToTeamItem()))
                        } else {
                            (adapter as ProjectDetailsTeamAdapter).setItems(ArrayList<Any>().apply {
                                addAll(project.members.take(TEAM_MEMBERS_LIMIT))
                                if (project.members.size > TEAM_MEMBERS_LIMIT) {
                                    add(
                                        ShowTeamItem(
                                            this@ProjectDetailsFragment.resources.getString(
                                                R.string.and_more,
                                                project.members.size - TEAM_MEMBERS_LIMIT
                                            )
                                        )
                                    )
                                }
                            })
                        }
                    }
                    (containerDefault.title as ProjectTypeSelectorView).setSelection(project.defaultView)
                    // Only the owner sees the delete controls, can edit the name and gets the
                    // owner-row click listener.
                    val isOwner = project.owner.userId == viewModel.currentUserId
                    containerOwner.projectOwner.apply {
                        val visibility = if (isOwner) View.VISIBLE else View.GONE
                        deleteDelimiter.visibility = visibility
                        deleteProject.visibility = visibility
                        if (isOwner) {
                            setOnClickListener(ProjectDetailsClickListener(this@ProjectDetailsFragment, 0))
                        }
                    }
                    projectName.isEnabled = isOwner
                    containerOwner.projectOwner.isEnabled = isOwner
                    // Every swatch is cleared first, so only the one tagged with project.color
                    // shows doneIcon after each emission.
                    selectedTypeViews.forEach {
                        it.setImageResource(0)
                        if (it.tag == project.color) it.setImageDrawable(doneIcon)
                    }
                }
            }
        }
        viewModel.editMode.observe(viewLifecycleOwner) {
            // initial = false makes later changes animate the app bar colour.
            setEditMode(it, false)
        }
        viewModel.templateCreated.observe(viewLifecycleOwner) {
            navigateSafe(ActionGlobalTemplatesFragment(true))
            // Hides the dialog that showProgress(true) opened.
            showProgress(false)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            // The exact string "ServerException" picks the server message; any other value shows
            // the internet error.
            val message = if (it == "ServerException") {
                resources.getString(R.string.server_error)
            } else {
                resources.getString(R.string.internet_error)
            }
            ErrorDialog(requireContext(), message).show()
        }
        setupToolbar()

        binding.apply {
            (containerTeam.trailing as RecyclerView).adapter = ProjectDetailsTeamAdapter(teamListener)
            projectName.apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                // setRawInputType changes the keyboard type without changing how the field handles
                // lines, so the IME shows a Done action.
                setRawInputType(InputType.TYPE_CLASS_TEXT)
            }
            // tabs
            (containerDefault.title as ProjectTypeSelectorView).setCallback(typeSelectorCallback)
            // team
            (containerTeam.projectEditTeam as TextView).setOnClickListener { showUserPicker() }
            templateDelimiter.visibility = View.VISIBLE
            makeTemplateFromProject.visibility = View.VISIBLE
            makeTemplateFromProject.setOnClickListener(ProjectDetailsTemplateClickListener(this@ProjectDetailsFragment, 0))
            deleteProject.setOnClickListener(ProjectDeleteListener(this, 11, this@ProjectDetailsFragment))
            nestedScroll.setOnScrollChangeListener(
                AppBarScrollListener(appBar, 5, this@ProjectDetailsFragment)
            )
            //colorSwatch
            colorCoding.notAvailable.setOnClickListener(
                ProjectDetailsTemplateClickListener(this@ProjectDetailsFragment, 1)
            )
        }

        // Edits to either text field are mapped and passed to ProjectDetailsFlagUpdater on the
        // main thread; all subscriptions here go into disposer.
        Observable.merge(
            (binding.containerDescription.descriptionText as EditText).textChanges(),
            binding.projectName.textChanges()
        )
            .map(TextChangeMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProjectDetailsFlagUpdater(this), ErrorLogHandler)
            .addDisposableTo(disposer)

        // Each change of the archived switch is mapped and handed to
        // ProjectDetailsRefreshListener.
        binding.showDoneSwitch.checkedChanges()
            .map(ShowDoneMapper(this))
            .subscribe(ProjectDetailsRefreshListener(this))
            .addDisposableTo(disposer)

        // A name that stays unchanged for 200 ms enables saving when it is not blank and disables
        // it when it is.
        TextInputChanges(binding.projectName)
            .map(NotBlankPredicate)
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchMenuEnabler(this))
            .addDisposableTo(disposer)

        AppUtils.bindTextField(binding.projectName)
            .subscribe(ProjectDetailsImeAction(binding, this))
            .addDisposableTo(disposer)

        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same resource.
        closeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)?.mutate()?.also {
            it.setTint(ContextCompat.getColor(requireContext(), R.color.text_primary))
        }
        doneIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)?.mutate()?.also {
            it.setTint(ContextCompat.getColor(requireContext(), android.R.color.white))
        }

        // The screen event is logged only on first creation, not when the fragment is restored
        // from saved state.
        if (savedInstanceState == null) {
            analytics.logEvent("About Project Screen", null)
        }
    }

    /**
     * Both fields lose focus before leaving the screen or leaving edit mode.
     */
    fun clearInputFocus() {
        (binding.containerDescription.descriptionText as EditText).clearFocus()
        binding.projectName.clearFocus()
    }

    private fun showUserPicker() {
        clearInputFocus()
        sendResult(
            ActionProjectDetailsFragmentToUsersSelectionFragment(args.projectId, false)
        )
    }

    private val teamListener = object : ProjectDetailsTeamAdapter.AdapterCallback {
        override fun onAddClick() = showUserPicker()
        override fun onShowAllClick() {
            clearInputFocus()
            sendResult(
                ProjectDetailsToTeamAction(args.projectId, false)
            )
        }
    }
    /**
     * Ordinals 0 to 2 are saved at once. Ordinals 3 and 4 are saved only while premium is active,
     * and the unavailable dialog opens otherwise. Any other ordinal shows a not-yet-available
     * notice for that index.
     */
    private val typeSelectorCallback = object : ProjectTypeSelectorView.SelectionCallback {
        override fun onTypeSelected(tag: TaskType, index: Int) {
            when (tag.ordinal) {
                0, 1, 2 -> {
                    viewModel.updateProject(type = tag.value)
                }
                3, 4 -> {
                    val expiresAt = viewModel.premiumInfo.value?.expiresAt
                    if (expiresAt != null && expiresAt > AppUtils.currentTimeMillis()) {
                        viewModel.updateProject(type = tag.value)
                    } else {
                        showUnavailableDialog()
                    }
                }
                else -> {
                    showInformationDialog(index, R.string.feature_no_available_yet)
                }
            }
        }
    }

    /**
     * Filled when premiumInfo emits, read by the project observer and cleared in onDestroyView.
     */
    private val selectedTypeViews = ArrayList<CircleImageView>()

    fun showProgress(visible: Boolean) {
        if (visible) {
            progressDialog = ProgressDialog(requireContext(), onCancel = {})
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    fun openProjectTypeDialog(withNote: Boolean) {
        // With Google Play services the in-app premium screen is used, otherwise the purchase page opens in a tab
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == 0) {
            navigateSafe(ActionProjectDetailsToPremium(if (withNote) "biz" else null))
        } else {
            openCustomTab(
                requireContext(),
                WebViewFallback(),
                R.color.colorPrimary,
                viewModel.premiumInfo.value!!.purchaseUrl
            )
        }
    }

    /**
     * Both branches skip the toolbar while it is null or its menu is still empty, so editMode
     * emissions before onCreateOptionsMenu change nothing there, and that method repeats the call.
     * Edit mode shows a light close icon and the done item and animates the background to
     * colorPrimary. View mode restores the back icon and, unless initial, animates back.
     */
    fun setEditMode(editMode: Boolean, initial: Boolean) {
        if (editMode) {
            toolbar?.let {
                // return@let leaves only this block, not setEditMode.
                if (it.menu.size() == 0) return@let
                setStatusBarColor(R.color.colorPrimaryVariant)
                val closeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)?.mutate()
                closeDrawable?.setTint(textLightColor)
                it.navigationIcon = closeDrawable
                doneMenuItem?.isVisible = true
                ValueAnimator.ofArgb(appBarTextColor, primaryColor).apply {
                    // SheetAnimationListener receives each animated ARGB value between the two
                    // colours.
                    addUpdateListener(SheetAnimationListener(1, this@ProjectDetailsFragment))
                    start()
                }
                (binding.appBar.label as TextView).setTextColor(textLightColor)
                it.setNavigationOnClickListener(
                    ProjectDetailsClickListener(this, 1)
                )
            }
        } else {
            toolbar?.let {
                if (it.menu.size() == 0) return@let
                setStatusBarColor(R.color.status_bar_color)
                doneMenuItem?.isVisible = false
                it.navigationIcon = it.resources.getDrawable(R.drawable.ic_back, requireActivity().theme).apply {
                    setTint(textPrimaryColor)
                }
                if (initial) {
                    toolbar?.setBackgroundColor(appBarTextColor)
                } else {
                    ValueAnimator.ofArgb(primaryColor, appBarTextColor).apply {
                        addUpdateListener(SheetAnimationListener(1, this@ProjectDetailsFragment))
                        start()
                    }
                }
                (binding.appBar.label as TextView).setTextColor(textPrimaryColor)
                it.setNavigationOnClickListener(
                    ProjectDetailsTemplateClickListener(this, 2)
                )
            }
            // Runs even while the toolbar is null, so leaving edit mode always drops focus and
            // hides the keyboard.
            clearInputFocus()
            hideKeyboard(requireActivity(), binding.containerDescription.descriptionText as EditText)
        }
    }

    fun showUnavailableDialog() {
        NotificationDialog.show(
            requireContext(),
                getString(R.string.project_unavailable_type_title),
                getString(R.string.project_unavailable_type_description),
                getString(R.string.get_premium)
        ) {
            // The dialog's action opens premium without the note.
            openProjectTypeDialog(false)
        }
    }

    companion object {
        /**
         * The team preview shows at most this many members before the "and more" item.
         */
        private const val TEAM_MEMBERS_LIMIT = 5
    }
}
