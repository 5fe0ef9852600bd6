/*
 * Builds the screen for creating a new project and, when the save item is tapped, hands the
 * entered name, description, archived flag, swatch color and default view to the view model's
 * createProject in its coroutine scope. The view model's LiveData streams drive the UI:
 * projectView rebuilds the color swatches and premium hint, selectedProjectView fills the owner
 * row, projectDetailsView fills the team list, and eventsView navigates once the project exists.
 * The fields projectColor and defaultView keep the user's picks between these callbacks and the
 * save. Premium-only choices compare projectView's premiumUntil with the current time and
 * otherwise open a premium dialog.
 */
package ru.cylara.ui.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.checklist.TeamMembersAdapter2
import app.deeplink.addDisposableTo
import app.sync.OpenProjectFragment
import app.ui.navigation.SaveButtonEnabledLambda
import app.tasks.ui.CircleImageView
import app.tasks.ui.ViewFinder
import app.ui.navigation.ActionCreateProjectFragmentToSelectUsersFragment
import app.ui.navigation.CreateProjectToEditTeamAction
import app.ui.navigation.openPremiumPage
import app.ui2.BaseFragment
import app.ui2.NotificationDialog
import app.ui2.hideKeyboard
import app.util.AppUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.cylara.R
import ru.cylara.core.ui.views.ProjectTypeSelectorView
import ru.cylara.databinding.FragmentProjectDetailsBinding
import tasks.SwatchColor
import app.ui.items.AddToTeamItem
import app.ui.items.ShowTeamItem
import ui.viewmodels.CreateProjectViewModel
import analytics.Analytics
import tasks.TaskType
import app.di2.AppInjector
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CreateProjectFragment : BaseFragment(R.layout.fragment_project_details) {

    /**
     * Set only by injection in initViews; the viewModels delegate reads it lazily the first time
     * viewModel is accessed.
     */
    @Inject lateinit var vmFactory: ViewModelProvider.Factory
    override val viewModel: CreateProjectViewModel by viewModels { vmFactory }
    private val binding by viewBinding(FragmentProjectDetailsBinding::bind)
    @Inject lateinit var analytics: Analytics
    private lateinit var toolbar: Toolbar
    /**
     * Assigned in onCreateOptionsMenu; internal rather than private, so other code in the module
     * can reach it.
     */
    internal lateinit var saveButton: MenuItem
    /**
     * Tinted white in onViewCreated and drawn on a colored swatch to mark it as the chosen one.
     */
    private var checkIcon: Drawable? = null
    /**
     * Tinted with text_primary in onViewCreated and shown on the default swatch; separate from the
     * local closeIcon in onCreateOptionsMenu.
     */
    private var closeIcon: Drawable? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
        isDrawerLocked = true
        isSidebarHidden = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.project_details_menu, menu)
        // mutate() gives this drawable its own state, so tinting it light does not recolor other
        // users of ic_close.
        val closeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)
            ?.mutate()
            ?.also { icon ->
                icon.setTint(ContextCompat.getColor(requireContext(), R.color.text_color_light_static))
            }
        saveButton = menu.findItem(R.id.action_done)
        // toolbar is assigned in onViewCreated, so this relies on that having run first.
        toolbar.navigationIcon = closeIcon
        toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        saveButton.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            hideKeyboard(requireActivity(), requireView())
            with(viewModel) {
                // Inputs are read once at tap time into locals, so the coroutine works on that
                // snapshot; the name is trimmed, the description is not.
                val projectName = binding.projectName.text.toString().trim()
                val projectDescription =
                        (binding.containerDescription.description as EditText).text.toString()
                val projectIsArchived = binding.showDoneSwitch.isChecked
                // Qualified so the fragment's own fields are read, not anything of the same name
                // inside with(viewModel).
                val projectColor = this@CreateProjectFragment.projectColor
                val taskType = this@CreateProjectFragment.defaultView
                viewModelScope.launch {
                    createProject(
                        name = projectName,
                        description = projectDescription,
                        defaultView = taskType,
                        isArchived = projectIsArchived,
                        projectColor = projectColor,
                    )
                }

            }
        }
        // Returns false for every item, including action_done.
        return false
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.colorPrimaryVariant)
        toolbar = requireView().findViewById(R.id.toolbar)
        setupToolbar()

        with(viewModel) {
            with(binding) {
                // Each emission clears the container and swatchViews before rebuilding, so
                // repeated emissions never stack duplicate swatches.
                projectView.observe(viewLifecycleOwner) {
                    (binding.colorCoding.colorsContainer as LinearLayout).removeAllViews()
                    swatchViews.clear()
                    val params = LinearLayout.LayoutParams(
                        AppUtils.dpToPxFloat(32).toInt(),
                        AppUtils.dpToPxFloat(32).toInt()
                    )
                    // setMargins takes raw pixels, unlike the 32 dp size above.
                    params.setMargins(4, 0, 4, 0)
                    for (color in SwatchColor.values()) {
                        // The swatch whose color resource is colorPrimary counts as default: it
                        // shows closeIcon and is kept out of swatchViews, so clearing check marks
                        // never erases its icon.
                        val isDefault = AppUtils.getColorResource(color) == R.color.colorPrimary

                        val swatch = CircleImageView(requireContext()).apply {
                            if (isDefault) {
                                setImageDrawable(closeIcon)
                            } else {
                                setFillColorRes(AppUtils.getColorResource(color)).also {
                                    swatchViews.add(this)
                                }
                            }
                            setOnClickListener {
                                // Clears the check from every non-default swatch, then checks this
                                // one unless it is the default; projectColor records the pick
                                // either way.
                                swatchViews.forEach { it.setImageDrawable(null) }
                                if (!isDefault) {
                                    setImageDrawable(checkIcon)
                                }
                                projectColor = color
                            }
                            layoutParams = params
                        }
                        (colorCoding.colorsContainer as LinearLayout).addView(swatch)
                    }
                    // Premium users get the colors without the lock hint
                    val premiumUntil = it.premiumUntil
                    // Premium counts only if premiumUntil is set and strictly later than now;
                    // otherwise the lock drawable and premium label stay.
                    if (premiumUntil != null && premiumUntil > AppUtils.currentMillis()) {
                        colorCoding.let {
                            it.title.setCompoundDrawables(null, null, null, null)
                            it.premiumLabel.visibility = View.GONE
                        }
                    }
                }
                selectedProjectView.observe(viewLifecycleOwner) {
                    // The owner row is display-only, so it is disabled after being filled.
                    with(binding.containerOwner.userView) {
                        setName(it.name)
                        setPhoto(it.photoUrl)
                        setEnabled(false)
                    }
                }
                eventsView.observe(viewLifecycleOwner) { event ->
                    when(event) {
                        is CreateProjectViewModel.CreateProjectEvent.ProjectCreated -> {
                            navigateTo2(OpenProjectFragment(event.projectId, false, true, null))
                        }
                    }
                }
                projectDetailsView.observe(viewLifecycleOwner) {
                    binding.showDoneSwitch.isChecked = it.isArchived
                    (binding.containerTeam.editTeam as TextView).visibility = if (it.members.isNotEmpty()) View.VISIBLE else View.GONE
                    // Example: 0 members gives a single AddToTeamItem and hides edit; 5 gives five
                    // member items; 8 gives five members plus a ShowTeamItem formatted with 3.
                    if (it.members.isEmpty()) {
                        adapter.submitList(listOf(AddToTeamItem()))
                    } else {
                        val items = buildList {
                            addAll(it.members.take(5))
                            if (it.members.size > 5) {
                                add(ShowTeamItem(
                                    teamName = resources.getString(
                                        R.string.and_more,
                                        (it.members.size - 5)
                                    )
                                ))
                            }
                        }
                        adapter.submitList(items)
                    }
                }
                // Wires the team adapter, seeds the type selector with defaultView and hides
                // delete, which does not apply to a project not yet created.
                with(binding) {
                    (containerTeam.teamList as RecyclerView).adapter = adapter
                    with(containerDefault) {
                        (appBar as ProjectTypeSelectorView).setSelection(defaultView)
                        (appBar as ProjectTypeSelectorView).setCallback(typeSelectionCallback)
                    }
                    deleteProject.visibility = View.GONE
                    (containerTeam.editTeam as TextView).setOnClickListener { teamCallback.onEditTeam() }
                    colorCoding.premiumLabel.setOnClickListener {
                        showPremiumRequiredDialog()
                    }
                    // Logged only on first creation, not when the fragment is rebuilt from saved
                    // state.
                    if (savedInstanceState == null) {
                        analytics.logEvent("New Project Screen", null)
                    }
                }
                with(binding.projectName) {
                    imeOptions = EditorInfo.IME_ACTION_DONE
                    setRawInputType(InputType.TYPE_CLASS_TEXT)
                    requestFocus()
                    // The 200 ms delay gives the just-focused field time to attach before the
                    // keyboard is requested.
                    postDelayed({
                        val inputMethodManager = context.getSystemService(InputMethodManager::class.java)
                        inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }, 200)
                }
            }
        }
        // debounce delivers on a background scheduler, so observeOn brings the result back to the
        // main thread before the menu item is touched. Only a non-blank name enables saving; a
        // blank one disables it.
        binding.projectName.textChanges()
            .map { it.isNotBlank() }
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveButtonEnabledLambda(this)::invoke)
            .addDisposableTo(disposer)
        // LiveData observers above get values only once the view lifecycle is started, which is
        // after this method returns, so the swatch builder sees both icons already set.
        checkIcon =  ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)?.mutate()?.apply {
            setTint(ContextCompat.getColor(requireContext(), android.R.color.white))
        }
        closeIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)?.mutate()?.also {
            it.setTint(ContextCompat.getColor(requireContext(), R.color.text_primary))
        }
    }

    private var defaultView = TaskType.TODO_LIST.viewName
    private val typeSelectionCallback = object: ProjectTypeSelectorView.SelectionCallback {
        override fun onTypeSelected(taskType: TaskType, position: Int) {
            // Chooses by ordinal: 0 to 2 are accepted at once, 3 and 4 need active premium, and
            // any other shows a not-available dialog while the previous selection stays.
            when (taskType.ordinal) {
                0, 1, 2 -> {
                    defaultView = taskType.viewName
                    (binding.containerDefault.appBar as ProjectTypeSelectorView).setSelection(defaultView)
                }
                // These types need an active premium
                3, 4 -> {
                    // No projectView value yet counts as no premium. Example: premiumUntil equal
                    // to currentMillis fails the strict check, so the dialog is shown.
                    val premiumUntil = viewModel.projectView.value?.premiumUntil
                    if (premiumUntil == null || premiumUntil <= AppUtils.currentMillis()) {
                        showPremiumRequiredDialog()
                    } else {
                        defaultView = taskType.viewName
                        (binding.containerDefault.appBar as ProjectTypeSelectorView).setSelection(defaultView)
                    }
                }
                else -> {
                    showInformationDialog(position, R.string.feature_no_available_yet)
                }
            }
        }
    }

    private fun showPremiumRequiredDialog() {
        NotificationDialog.NotificationDialogLauncher.showNotification(requireContext(),
                title = getString(R.string.project_unavailable_type_title),
                description = getString(R.string.project_unavailable_type_description),
                actionText = getString(R.string.get_premium)
        ) {
            // Without Play services the premium page is opened by its checkout URL
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
                navigateTo(ActionOnlyNavDirections(R.id.action_createProjectFragment_to_premium_navigation))
            } else {
                requireContext().openPremiumPage(
                    ViewFinder(),
                    R.color.colorPrimary,
                    viewModel.projectView.value!!.checkoutUrl
                )
            }
        }
    }


    /**
     * Holds only the non-default swatches of the current build; the projectView observer clears it
     * on each rebuild.
     */
    private val swatchViews = mutableListOf<CircleImageView>()

    /**
     * Lazy so the adapter is first built in onViewCreated, after teamCallback below has been
     * initialized.
     */
    private val adapter: TeamMembersAdapter2 by lazy { TeamMembersAdapter2(teamCallback) }

    private val teamCallback = object : TeamMembersAdapter2.AdapterCallback {
        // Does nothing while projectDetailsView has no value or its projectId is null; onEditTeam
        // follows the same rule.
        override fun onAddMembers() {
            viewModel.projectDetailsView.value?.projectId?.let {
                navigateTo(ActionCreateProjectFragmentToSelectUsersFragment(
                    projectId = it,
                    isCreatedMode = false,
                ))
            }
        }
        override fun onEditTeam() {
            viewModel.projectDetailsView.value?.projectId?.let {
                navigateTo(
                    CreateProjectToEditTeamAction(projectId = it)
                )
            }
        }
    }

    /**
     * Stays DEFAULT until a swatch is tapped, and is passed to createProject on save.
     */
    private var projectColor: SwatchColor = SwatchColor.DEFAULT

    override fun initViews() {
        AppInjector.instance.inject(this)
    }
}
