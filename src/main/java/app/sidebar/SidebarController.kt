/*
 * Wires the drawer sidebar: a draggable project list, header views and four tab icons, fed by
 * view-model LiveData. Root and host must be non-null at construction, and later reads of activity
 * and navController throw if their properties are null. Photo, name and add-project taps only mark
 * the view and close the drawer. SidebarDrawerListener opens the destination once the drawer has
 * shut.
 */
package app.sidebar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.rx.addTo
import app.ui.adapters.SidebarProjectsAdapter
import app.ui.bindings.HomeBinding
import app.ui.decor.SidebarDividerDecoration
import app.items.EmptyProjectsViewHolderFactory
import app.items.LayoutInflaterProvider
import app.items.ListenersBinder
import app.items.ProjectDelegate
import app.items.TaskTypeMatcher
import app.push.diff.ItemListDiffCallback2
import app.ui.items.LayoutItem
import ui.viewmodels.DrawerViewModel
import ui.viewmodels.NotificationCounterViewModel
import app.views.bindView
import com.google.android.material.checkbox.MaterialCheckBox
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.rx.CompositeDisposable
import ru.cylara.R

class SidebarController(
    root: ConstraintLayout?,
    navHost: NavController?,
    host: AppCompatActivity?,
    val drawerViewModel: DrawerViewModel,
    notificationCounterViewModel: NotificationCounterViewModel,
    val analytics: Analytics,
) {

    private val disposables = CompositeDisposable()
    var root: View? = root
    var navHost: NavController? = navHost
    var host: AppCompatActivity? = host
    /**
     * Throws if host has been set to null; navController below does the same with navHost.
     */
    val activity: AppCompatActivity
        get() = requireNotNull(host)
    val navController: NavController
        get() = requireNotNull(navHost)
    /**
     * Bound once from the constructor's root, so a null root fails construction even though the
     * root property can later be reassigned.
     */
    val binding = HomeBinding.bind(requireNotNull(root))

    /**
     * Looked up once at construction and may be null, so every use is a safe call and closing is
     * skipped without it.
     */
    val drawerLayout: DrawerLayout? = activity.findViewById(R.id.drawer)
    val userPhoto: Lazy<ImageView> = activity.bindView(R.id.userPhoto)
    val userName: Lazy<TextView> = activity.bindView(R.id.userName)
    val projectsList: Lazy<RecyclerView> = activity.bindView(R.id.projectsList)
    val sortToggle: Lazy<MaterialCheckBox> = activity.bindView(R.id.sortToggle)
    private val drawerListener = SidebarDrawerListener(this)
    /**
     * Valid only after init has set the SidebarProjectsAdapter; before that the cast throws on a
     * null adapter.
     */
    val projectsAdapter: SidebarProjectsAdapter
        get() {
            return projectsList.value.adapter as SidebarProjectsAdapter
        }

    /**
     * Navigates after popping the back stack down to the dashboard, keeping it, then closes the
     * drawer.
     */
    fun navigateTo(destination: Int) {
        navController.navigate(
            destination,
            null,
            NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, false).build()
        )
        drawerLayout?.closeDrawers()
    }

    /**
     * Selects the one icon whose view id equals tabId and clears the rest; an id matching none,
     * such as -1, clears all four.
     */
    fun setSelectedTab(tabId: Int) {
        binding.homeIcon.isSelected = binding.homeIcon.id == tabId
        binding.notificationsIcon.isSelected = binding.notificationsIcon.id == tabId
        binding.searchIcon.isSelected = binding.searchIcon.id == tabId
        binding.templateIcon.isSelected = binding.templateIcon.id == tabId
    }

    fun updateProjects(updatedData: List<LayoutItem>) {
        // The diff reads the old items, so it is computed before the list is replaced. The new
        // list is set before dispatch so notifications bind against it.
        val callback = ItemListDiffCallback2(projectsAdapter.items, updatedData)
        val diffResult = DiffUtil.calculateDiff(callback)
        projectsAdapter.items = updatedData
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(projectsAdapter))
    }

    init {
        val projectSelect = ProjectSelectHandler(this)
        val projectDragCallback = ProjectDragCallback(this)
        val touchHelper = ItemTouchHelper(projectDragCallback)
        val delegatesMap = AdapterDelegatesManager<List<LayoutItem>>()
        // Project rows get the select handler and a drag starter that shares touchHelper with the
        // list.
        delegatesMap.addDelegate(
            R.layout.drawer_item_project,
            ProjectDelegate(
                projectSelect,
                ProjectDragStarter(touchHelper),
            ),
        )
        delegatesMap.addDelegate(
            R.layout.view_zero_data,
            adapterDelegateViewBinding(
                EmptyProjectsViewHolderFactory,
                TaskTypeMatcher,
                block = ListenersBinder(CreateProjectNavigation(this)),
                layoutInflater = LayoutInflaterProvider,
            ),
        )
        val adapter = SidebarProjectsAdapter(delegatesMap)

        projectsList.value.apply {
            // The touchHelper given to ProjectDragStarter is attached here, so manual drags and
            // ProjectDragCallback act on this list.
            touchHelper.attachToRecyclerView(this)
            this.adapter = adapter
            addItemDecoration(SidebarDividerDecoration(activity))
        }

        // Marks the photo and closes the drawer; the profile screen opens from onDrawerClosed.
        userPhoto.value.setOnClickListener { sidebar ->
            (sidebar as ImageView).isActivated = true
            drawerLayout?.closeDrawer(GravityCompat.START)
        }

        userName.value.setOnClickListener { sidebar ->
            (sidebar as TextView).isActivated = true
            drawerLayout?.closeDrawer(GravityCompat.START)
        }

        // skipInitialValue drops the value emitted on subscribe, so DrawerStateHandler runs only
        // on real toggles and not with false at setup.
        sortToggle.value.checkedChanges()
            .skipInitialValue()
            .subscribe(DrawerStateHandler(this))
            .addTo(disposables)

        binding.homeIcon.apply {
            isActivated = true
            isSelected = true
            setOnClickListener {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.notificationsIcon.apply {
            isActivated = true
            setOnClickListener {
                navigateTo(R.id.notificationsFragment)
            }
        }

        binding.searchIcon.apply {
            isActivated = true
            setOnClickListener {
                // Search and templates navigate without popping to the dashboard, unlike
                // navigateTo.
                navController.navigate(
                    R.id.searchFragment,
                    bundleOf("isFromDeeplink" to false)
                )
                drawerLayout?.closeDrawers()
            }
        }

        binding.templateIcon.apply {
            isActivated = true
            setOnClickListener {
                navController.navigate(
                    R.id.open_templatesFragment,
                    bundleOf("isFromDeeplink" to false)
                )
                drawerLayout?.closeDrawers()
            }
        }

        // Replaces the default home selection set above with the view model's stored tab id.
        setSelectedTab(drawerViewModel.selectedItemId)

        // Marks the label and closes the drawer; onDrawerClosed then opens project creation.
        requireNotNull(this.root).findViewById<TextView>(R.id.addProject).setOnClickListener { sidebar ->
            (sidebar as TextView).isActivated = true
            drawerLayout?.closeDrawer(GravityCompat.START)
        }

        drawerLayout?.addDrawerListener(drawerListener)

        // Observers follow the activity's lifecycle. Null profile and section values are ignored,
        // while every unread count reaches NotificationBadgeBinder.
        drawerViewModel.profile.observe(
            activity,
            Observer { it?.let(UserProfileBinder(this)) }
        )
        drawerViewModel.sections.observe(
            activity,
            Observer { it?.let(ProjectListBinder(this)) }
        )
        notificationCounterViewModel.unreadCount.observe(
            activity,
            Observer(NotificationBadgeBinder(this))
        )
    }
}
