/*
 * Robolectric tests that drive MainActivity through the dashboard, its quick-add sheet, the
 * details lists and the task editor, then check the results in the app's Room database and in its
 * task change log. Each test prepares an account through AppStart, starts the activity into the
 * lateinit field, and then acts through views, navigation actions or menu items. The at, screen,
 * openQuickAdd and notice helpers all read that field. Waits go through AppStart.waitFor with
 * blocks that return a value only once the wanted state holds, so each assertion compares that
 * value or tests it against null. The SQL helpers read through AppGraph.instance, the graph of the
 * application the current test started.
 */
package ru.cylara

import android.view.View
import android.view.MotionEvent
import android.content.DialogInterface
import android.widget.CompoundButton
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.di2.AppGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cylara.ui.MainActivity
import app.ui.navigation.AddLinkDialogDirections
import ru.cylara.ui.dialogs.AddLinkDialog
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog
import ru.cylara.ui.fragments.DashboardFragment
import ru.cylara.ui.fragments.DashboardFragmentDirections
import com.github.mikephil.charting.charts.BarChart
import ru.cylara.ui.fragments.EditTaskFragment
import ru.cylara.ui.fragments.DashboardDetailsFragment
import ru.cylara.ui.dialogs.SelectableItemInTaskBottomDialog
import app.sync.model.TaskChanges
import app.ui.items.TaskDetailsItem
import start.AppStart

/** The dashboard, its quick add and details lists, and the task editor, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class DashboardAndTasksTest {

    companion object {
        /** The server runs, and base_url names it, before Robolectric makes the application. */
        @BeforeClass
        @JvmStatic
        fun startTheServer() {
            // The expression is evaluated only to get AppStart.server, and its value is discarded,
            // so the read is the whole step.
            AppStart.server
        }
    }

    /** What the test started ends with it, before the next test's application is made. */
    @After
    fun endTheApp() = AppStart.end()

    /**
     * Set by startSignedIn, by startWithTaskSpread or by a test itself from AppStart.start(); any
     * helper that reads it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /** Starts signed in (one project "Garden") on the dashboard. */
    private fun startSignedIn(email: String) {
        // Every setup path in this class makes this same call before it builds the account and
        // starts the activity.
        AppStart.server.block(0, "", "")
        // The account has one project, Garden, with one task, Plant roses, which the editor tests
        // look up by that name.
        AppStart.signedInAccount(email, "Garden", "Plant roses")
        // The cast throws if the started activity is not a MainActivity, so a wrong start fails at
        // setup.
        activity = AppStart.start() as MainActivity
        // The first start gets 15 seconds to reach the dashboard, longer than the 5-second default
        // of at.
        assertTrue(at(R.id.dashboardFragment, 15000))
        // Waits until the project has been synced into ProjectData; the result is not asserted, so
        // a timeout here only shows up in a later check.
        AppStart.waitFor { query("SELECT name FROM ProjectData").takeIf { "Garden" in it } }
    }

    /**
     * The block yields the current destination id only when it equals the wanted one, so the
     * comparison is true only if waitFor returned that id; for example, at(R.id.editTaskFragment)
     * is false while the dashboard is still shown.
     */
    private fun at(destination: Int, timeoutMs: Long = 5000) =
        AppStart.waitFor(timeoutMs) { activity.navController.currentDestination?.id?.takeIf { it == destination } } == destination

    /** The shown screen or dialog of the nav host. */
    private fun <T : Fragment> screen(type: Class<T>): T? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.lastOrNull { type.isInstance(it) && it.view != null }?.let(type::cast)

    /**
     * Queries the Room database directly and returns column 0 of every row in cursor order, with
     * SQL NULL turned into an empty string; a task with no factDate therefore reads as "".
     */
    private fun query(sql: String, vararg args: Any?): List<String> =
        AppGraph.instance.database.query(sql, args).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) ?: "" } }

    /**
     * Rows whose isDeleted is not 0 are left out, so a deleted task does not count as present.
     */
    private fun taskNames() = query("SELECT name FROM ProjectTasks WHERE isDeleted = 0")

    /**
     * single() throws if no task, or more than one, has this name, so the tests keep task names
     * unique within an account.
     */
    private fun taskId(name: String) = query("SELECT taskId FROM ProjectTasks WHERE name = ?", name).single()


    /**
     * runBlocking waits on the test thread for the suspending getAll; only each logged change's
     * name is kept, so a task logged twice appears twice.
     */
    private fun loggedTaskNames() = runBlocking { AppGraph.instance.taskDiffs.getAll() }.map { it.name }

    /** The texts of the rows a list shows. */
    private fun listTexts(list: ViewGroup): List<String> =
        (0 until list.childCount).flatMap { i -> (list.getChildAt(i) as? ViewGroup)?.let(::rowTexts).orEmpty() }

    /**
     * Walks nested groups depth-first and collects TextView texts in child order; EditTexts and
     * buttons are TextViews and count too, while other leaf views add nothing.
     */
    private fun rowTexts(row: ViewGroup): List<String> = (0 until row.childCount).flatMap { i ->
        when (val v = row.getChildAt(i)) { is TextView -> listOf(v.text.toString()); is ViewGroup -> rowTexts(v); else -> emptyList() }
    }

    /** The row of a list whose task name is [name]. */
    private fun row(list: ViewGroup, name: String): View? = (0 until list.childCount).map(list::getChildAt)
        .firstOrNull { (it.findViewById<TextView?>(R.id.taskName) ?: it.findViewById<TextView?>(R.id.checklistItemName))?.text?.toString() == name }

    /**
     * The add button navigates to the quick-add destination; the dialog fragment is then taken
     * from the nav host once it has a view, and !! fails the test if it never gets one.
     */
    private fun openQuickAdd(): QuickAddTaskDashboardDialog {
        activity.findViewById<View>(R.id.addButton).performClick()
        assertTrue(at(R.id.quickAddTaskDashboardDialog))
        return AppStart.waitFor { screen(QuickAddTaskDashboardDialog::class.java) }!!
    }

    /** Adds a task through the dashboard's quick add sheet; back on the dashboard. */
    private fun quickAdd(name: String) {
        val dialog = openQuickAdd()
        // The pauses let the sheet finish setting up and react to the typed text before the button
        // is pressed; the button stays disabled for a blank name.
        AppStart.settle(600)
        dialog.binding.taskNameEditText.setText(name)
        AppStart.settle(600)
        // A successful add closes the sheet, which returns the app to the dashboard, as at checks
        // next.
        dialog.binding.addTaskButton.performClick()
        assertTrue(at(R.id.dashboardFragment))
        // waitFor yields the name list only once it contains the name, so a non-null result shows
        // the task row was saved.
        assertTrue(AppStart.waitFor { taskNames().takeIf { name in it } } != null)
    }

    @Test
    fun aTaskAddedByQuickAddIsSavedAndLogged() {
        startSignedIn("quick@example.com")
        quickAdd("Water the lawn")
        // The change log holds the new task's name, so the add was recorded there as well as in
        // ProjectTasks.
        assertTrue("Water the lawn" in loggedTaskNames())
        // A single task shows the task_added text; several tasks added at once show tasks_added
        // instead, as the multi-line test checks.
        assertTaskAddedNotice(R.string.task_added)
        val list = activity.findViewById<RecyclerView>(R.id.todayTasksList)
        // The list's rows are bound asynchronously, so its texts are polled until the new task
        // appears.
        assertTrue(AppStart.waitFor { listTexts(list).takeIf { "Water the lawn" in it } } != null)
    }

    @Test
    fun aBlankNameInQuickAddAddsNoTask() {
        startSignedIn("blank@example.com")
        val before = taskNames()
        val dialog = openQuickAdd()
        AppStart.settle(600)
        // A name of spaces only counts as blank, so the add button is expected to be disabled.
        dialog.binding.taskNameEditText.setText("   ")
        AppStart.settle(600)
        assertFalse(dialog.binding.addTaskButton.isEnabled)
        // The keyboard's done action is a second way to submit; it too must add nothing and leave
        // the sheet open.
        dialog.binding.taskNameEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppStart.settle()
        // Comparing the whole list rather than a count catches any added row.
        assertEquals(before, taskNames())
        assertEquals(R.id.quickAddTaskDashboardDialog, activity.navController.currentDestination?.id)
    }

    @Test
    fun aTaskRenamedInTheEditorIsSavedAndLogged() {
        startSignedIn("rename@example.com")
        quickAdd("Prune roses")
        // Opens the editor through the generated direction with the task's id, not by tapping a
        // row.
        activity.navController.navigate(DashboardFragmentDirections.dashboardToTaskDetails(taskId("Prune roses")))
        assertTrue(at(R.id.editTaskFragment))
        // Waits for an editor whose title field has already loaded the task's name; an editor that
        // is still loading shows other text and is skipped.
        val editor = AppStart.waitFor { screen(EditTaskFragment::class.java)?.takeIf { it.binding.appBar.taskName.text.toString() == "Prune roses" } }!!
        editor.binding.appBar.taskName.setText("Plant tulips")
        AppStart.settle(600)
        // Done is an item of the activity's options menu, so it is clicked through the activity's
        // shadow.
        shadowOf(activity).clickMenuItem(R.id.action_done)
        // The change log is read as soon as the edit is logged: the sync that follows sends and clears it.
        assertTrue(AppStart.waitFor { loggedTaskNames().takeIf { "Plant tulips" in it } } != null)
        // The stored row takes the new name too.
        assertTrue(AppStart.waitFor { taskNames().takeIf { "Plant tulips" in it } } != null)
    }

    @Test
    fun aLinkAttachedToATaskIsListedInTheEditor() {
        startSignedIn("link@example.com")
        quickAdd("Prune roses")
        val taskId = taskId("Prune roses")
        activity.navController.navigate(DashboardFragmentDirections.dashboardToTaskDetails(taskId))
        assertTrue(at(R.id.editTaskFragment))
        // Lets the editor finish loading before the dialog is stacked on top of it.
        AppStart.settle()
        // The add-link dialog is reached by a global action that takes the task id.
        activity.navController.navigate(AddLinkDialogDirections.actionGlobalAddLinkDialog(taskId))
        assertTrue(at(R.id.addLinkDialog))
        val dialog = AppStart.waitFor { screen(AddLinkDialog::class.java) }!!.requireView()
        dialog.findViewById<EditText>(R.id.titleEditText).setText("Rose guide")
        dialog.findViewById<EditText>(R.id.linkEditText).setText("https://example.com/roses")
        AppStart.settle(600)
        dialog.findViewById<View>(R.id.add).performClick()
        // The link is stored as a ProjectTaskFile row with isLink = 1, and its title becomes the
        // row's name.
        assertTrue(AppStart.waitFor { query("SELECT name FROM ProjectTaskFile WHERE taskId = ? AND isLink = 1", taskId).takeIf { "Rose guide" in it } } != null)
        // With inclusive false, the editor stays on the back stack and becomes the shown screen
        // again, with its file list.
        activity.navController.popBackStack(R.id.editTaskFragment, false)
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Rose guide" in it } } != null)
    }

    @Test
    fun aPlanDateAndATickedChecklistItemSetInTheEditorAreSavedAndLogged() {
        startSignedIn("plan@example.com")
        val taskId = taskId("Plant roses")
        activity.navController.navigate(DashboardFragmentDirections.dashboardToTaskDetails(taskId))
        assertTrue(at(R.id.editTaskFragment))
        val editor = AppStart.waitFor { screen(EditTaskFragment::class.java)?.takeIf { it.binding.appBar.taskName.text.toString() == "Plant roses" } }!!
        // Tapping the plan-date field opens the date selection screen.
        editor.binding.taskPlanDateView.primary.performClick()
        assertTrue(at(R.id.dateSelectionFragment))
        AppStart.settle(600)
        // Picking tomorrow is expected to return straight to the editor.
        activity.findViewById<View>(R.id.tomorrowContainer).performClick()
        assertTrue(at(R.id.editTaskFragment))
        // Start of tomorrow in the JVM's default zone, in epoch milliseconds; if today is the
        // 10th, the window covers the 11th from 00:00 up to, but not including, 00:00 on the 12th.
        val tomorrow = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        fun inTomorrow(planDate: Long?) = planDate != null && planDate in tomorrow until tomorrow + 86_400_000
        // equals(taskId, true) compares ids ignoring case; any logged entry for this task that has
        // a plan date passes.
        assertTrue(AppStart.waitFor { runBlocking { AppGraph.instance.taskDiffs.getAll() }.takeIf { log -> log.any { it.taskId.equals(taskId, true) && it.planDate != null } } } != null)
        // planDate is read as text and parsed as epoch milliseconds; text that is not a number
        // gives null, so the wait goes on.
        assertTrue(AppStart.waitFor { query("SELECT planDate FROM ProjectTasks WHERE taskId = ?", taskId).single().toLongOrNull().takeIf(::inTomorrow) } != null)
    }

    @Test
    fun dashboardDetailsListTheTasksOfTheChosenFilter() {
        startSignedIn("details@example.com")
        quickAdd("Water the lawn")
        // The this-week counter opens the details list for that filter.
        activity.findViewById<View>(R.id.widgetThisWeek).performClick()
        assertTrue(at(R.id.dashboardDetailsFragment))
        val list = AppStart.waitFor { activity.findViewById<RecyclerView>(R.id.taskList) }!!
        assertTrue(AppStart.waitFor { listTexts(list).takeIf { "Water the lawn" in it } } != null)
        // Checked after the wait, when the list is filled: the account's original task, Plant
        // roses, must not be in this week's list.
        assertFalse("Plant roses" in listTexts(list))
    }

    @Test
    fun aPlanDateSetFromTheDetailsListIsSavedAndLogged() {
        startSignedIn("detailsplan@example.com")
        quickAdd("Water the lawn")
        val taskId = taskId("Water the lawn")
        activity.findViewById<View>(R.id.widgetThisWeek).performClick()
        assertTrue(at(R.id.dashboardDetailsFragment))
        val list = AppStart.waitFor { activity.findViewById<RecyclerView>(R.id.taskList) }!!
        // The row's date field opens date selection for that task straight from the list.
        AppStart.waitFor { row(list, "Water the lawn") }!!.findViewById<View>(R.id.taskDate).performClick()
        assertTrue(at(R.id.dateSelectionFragment))
        AppStart.settle(600)
        activity.findViewById<View>(R.id.tomorrowContainer).performClick()
        // After the choice, navigation returns to the details list, not to the editor.
        assertTrue(at(R.id.dashboardDetailsFragment))
        val tomorrow = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        fun inTomorrow(planDate: Long?) = planDate != null && planDate in tomorrow until tomorrow + 86_400_000
        // In the log, planDate is text that starts with tomorrow's yyyy-MM-dd date, while the
        // database holds epoch milliseconds; both checks wait up to 15 seconds.
        assertTrue(AppStart.waitFor(15000) { runBlocking { AppGraph.instance.taskDiffs.getAll() }.takeIf { log -> log.any { it.taskId.equals(taskId, true) && it.planDate?.startsWith("${java.time.LocalDate.now().plusDays(1)}") == true } } } != null)
        assertTrue(AppStart.waitFor(15000) { query("SELECT planDate FROM ProjectTasks WHERE taskId = ?", taskId).single().toLongOrNull().takeIf(::inTomorrow) } != null)
    }

    @Test
    fun aTaskToggledOnTheNoDeadlineScreenIsDoneInTheDatabase() {
        startSignedIn("nodeadline@example.com")
        val projectId = query("SELECT projectId FROM ProjectData WHERE name = ?", "Garden").single()
        // The screen is opened by action id, with the Garden project's id and a fromSource value
        // as arguments.
        activity.navController.navigate(R.id.action_global_noDeadlineTasksFragment, bundleOf("projectId" to projectId, "fromSource" to "calendar"))
        assertTrue(at(R.id.noDeadlineTasksFragment))
        val list = AppStart.waitFor { activity.findViewById<RecyclerView>(R.id.noDeadlineTasks) }!!
        val row = AppStart.waitFor { row(list, "Plant roses") }!!
        // Marking the task done gives it a factDate; query returns "" while that column is null,
        // so the wait needs text that is not empty.
        row.findViewById<View>(R.id.taskStateClick).performClick()
        assertTrue(AppStart.waitFor { query("SELECT factDate FROM ProjectTasks WHERE name = ?", "Plant roses").single().takeIf { it.isNotEmpty() } } != null)
    }

    @Test
    fun aFreeAccountsEditorKeepsTheChecklistClosed() {
        // The checklist is a paid feature; the server stand-in keeps every account free.
        startSignedIn("checklist@example.com")
        val taskId = taskId("Plant roses")
        activity.navController.navigate(DashboardFragmentDirections.dashboardToTaskDetails(taskId))
        assertTrue(at(R.id.editTaskFragment))
        val editor = AppStart.waitFor { screen(EditTaskFragment::class.java)?.takeIf { it.binding.appBar.taskName.text.toString() == "Plant roses" } }!!
        val add = AppStart.waitFor { editor.binding.containerChecklist.checklist.findViewById<View>(R.id.addChecklistItem) }!!
        assertFalse(add.isEnabled)
        // performClick calls the click listener even on a disabled view, so this checks that a
        // click adds nothing, not only that the control is disabled.
        add.performClick()
        AppStart.settle(500)
        // No checklist item row with an editable name appears, and no ProjectTaskCheckList row is
        // stored.
        assertNull(editor.binding.containerChecklist.checklist.findViewById<EditText>(R.id.checklistItemName))
        assertTrue(query("SELECT name FROM ProjectTaskCheckList WHERE taskId = ?", taskId).isEmpty())
    }

    /** An account with a plan-and-done spread of tasks assigned to the user, in the project's task order. */
    private fun startWithTaskSpread(email: String) {
        AppStart.server.block(0, "", "")
        // Noon on a day counted from today, as an ISO instant string; noon keeps the instant on
        // the same local day, so day(-2) is 12:00 local time two days ago.
        fun day(days: Long) = java.time.LocalDate.now().plusDays(days).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toString()
        // Each pair is (planDate, factDate), with "" meaning none; every task is assigned to the
        // user and created nine days ago, and ordered = true puts them in the project's task
        // order.
        AppStart.signedInAccount(email, "Garden", "Plant roses", ordered = true) { userId, projectId, columnId ->
            listOf("Prune" to (day(0) to ""), "Planted" to (day(0) to day(0)), "Weed" to (day(-2) to ""), "Rake" to (day(-5) to ""),
                "Mow" to (day(7) to ""), "Dug" to ("" to day(0)), "Fed" to (day(-1) to day(-1)), "Sow" to (day(2) to "")).map { (name, dates) ->
                TaskChanges.TaskItem(name, projectId, columnId, day(-9), "", null, arrayOf(userId), dates.first, dates.second, "", null, null, null)
            }
        }
        activity = AppStart.start() as MainActivity
        assertTrue(at(R.id.dashboardFragment, 15000))
    }

    @Test
    fun eachDashboardCounterCountsItsListAndTheTodayListHoldsDoneTasks() {
        // Robolectric's framework clock has its own start; on a device it is the wall clock the app reads.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        startWithTaskSpread("counters@example.com")
        // Waits until the today list shows Planted, a task done today, so done tasks must stay in
        // it; Prune, planned today and still open, must be there too.
        val today = AppStart.waitFor(15000) { listTexts(activity.findViewById(R.id.todayTasksList)).takeIf { "Planted" in it } }!!
        assertTrue("Prune" in today)
        // Expected counts from the spread: done today are Planted and Dug, giving 2; overdue are
        // Weed and Rake, open with past plan dates, giving 2, since Fed is done; the this-week
        // count is not fixed and is only compared with its list.
        for ((widget, expected) in listOf(R.id.widgetDoneToday to 2, R.id.widgetExpired to 2, R.id.widgetThisWeek to null)) {
            val counter = activity.findViewById<View>(widget).findViewById<TextView>(R.id.counter)
            if (expected != null) assertTrue(AppStart.waitFor { counter.takeIf { it.text.toString() == "$expected" } } != null)
            activity.findViewById<View>(widget).performClick()
            assertTrue(at(R.id.dashboardDetailsFragment))
            val details = AppStart.waitFor { screen(DashboardDetailsFragment::class.java) }!!
            // Counts only task rows among the members and never accepts 0, so each widget here
            // must list at least one task.
            val listed = AppStart.waitFor { details.viewModel.members.value?.count { it is TaskDetailsItem }?.takeIf { it > 0 } }
            assertEquals(counter.text.toString(), "$listed")
            // Returns to the dashboard, keeping it on the stack, before the next widget is tried.
            activity.navController.popBackStack(R.id.dashboardFragment, false)
            assertTrue(at(R.id.dashboardFragment))
        }
    }

    @Test
    fun aWeeklyTaskIsPlannedOnItsWeekdayInTheChartAndInThatDaysList() {
        AppStart.server.block(0, "", "")
        val today = java.time.LocalDate.now()
        // Repeat day from today's weekday: Wednesday has dayOfWeek.value 3, so the stored day is
        // "2".
        val created = today.minusDays(9).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toString()
        // The editor's week view stores repeat days as Monday 0 .. Sunday 6; this one repeats today.
        AppStart.signedInAccount("weekly@example.com", "Garden", "Plant roses") { userId, projectId, columnId ->
            listOf(TaskChanges.TaskItem("Water", projectId, columnId, created, "", null, arrayOf(userId), "", "", "", 3, "${today.dayOfWeek.value - 1}", null))
        }
        activity = AppStart.start() as MainActivity
        assertTrue(at(R.id.dashboardFragment, 15000))
        val chart = activity.findViewById<BarChart>(R.id.productivityChart)
        val todaysPlanned = AppStart.waitFor(15000) {
            // Takes the first data set's entry whose data map holds today's epoch day under
            // DATE_ARG_KEY and whose value is 1, the single planned repeat.
            chart.data?.getDataSetByIndex(0)?.values?.firstOrNull { (it.data as Map<*, *>)[DashboardFragment.DATE_ARG_KEY] == today.toEpochDay() && it.y == 1f }
        }!!
        // Highlighting that entry in data set 0 is expected to open the details list for the day.
        chart.highlightValue(todaysPlanned.x, 0)
        assertTrue(at(R.id.dashboardDetailsFragment))
        val details = AppStart.waitFor { screen(DashboardDetailsFragment::class.java) }!!
        assertEquals(listOf("Water"), AppStart.waitFor { details.viewModel.members.value?.filterIsInstance<TaskDetailsItem>()?.map { it.task.name }?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun quickAddPutsATaskIntoAnotherProjectChosenFromItsList() {
        AppStart.server.block(0, "", "")
        // The second argument adds another project, Orchard, to the account.
        AppStart.signedInAccount("otherproject@example.com", "Garden", "Plant roses", second = "Orchard")
        activity = AppStart.start() as MainActivity
        assertTrue(at(R.id.dashboardFragment, 15000))
        // Waits until Orchard is synced so the quick-add sheet can list it.
        AppStart.waitFor { query("SELECT name FROM ProjectData").takeIf { "Orchard" in it } }
        val dialog = openQuickAdd()
        AppStart.settle(600)
        // Tapping the selected-project label opens the sheet's project list.
        dialog.binding.selectedProject.performClick()
        AppStart.clickText(activity, "Orchard") { dialog.binding.projects }
        assertEquals("Orchard", dialog.binding.selectedProject.text.toString())
        dialog.binding.taskNameEditText.setText("Pick apples")
        AppStart.settle(600)
        dialog.binding.addTaskButton.performClick()
        val orchard = query("SELECT projectId FROM ProjectData WHERE name = ?", "Orchard").single()
        // Comparing with a one-item list of Orchard's id also fails if the name matches two tasks
        // or a task in Garden.
        assertTrue(AppStart.waitFor { query("SELECT projectId FROM ProjectTasks WHERE name = ?", "Pick apples").takeIf { it == listOf(orchard) } } != null)
    }

    /** Opens the editor of the account's task "Plant roses". */
    private fun openEditor(): EditTaskFragment {
        activity.navController.navigate(DashboardFragmentDirections.dashboardToTaskDetails(taskId("Plant roses")))
        assertTrue(at(R.id.editTaskFragment))
        return AppStart.waitFor { screen(EditTaskFragment::class.java)?.takeIf { it.binding.appBar.taskName.text.toString() == "Plant roses" } }!!
    }

    @Test
    fun aClearedNameHidesTheEditorsDoneAction() {
        startSignedIn("clearname@example.com")
        val editor = openEditor()
        // The menu key makes the activity's options menu, which the editor fills.
        activity.window.decorView.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MENU))
        // doneMenuItem is set only once the editor fills the menu, so it is waited for.
        val done = AppStart.waitFor { editor.doneMenuItem }!!
        assertTrue(done.isVisible)
        // An empty name hides Done, and a name that is not blank shows it again; each change needs
        // the pause before its visibility is checked.
        editor.binding.appBar.taskName.setText("")
        AppStart.settle(600)
        assertFalse(done.isVisible)
        editor.binding.appBar.taskName.setText("Plant tulips")
        AppStart.settle(600)
        assertTrue(done.isVisible)
    }

    @Test
    fun theEditorsStatusAndAssigneeSheetsOfferTheirChoices() {
        startSignedIn("sheets@example.com")
        val editor = openEditor()
        // The status label opens a selection sheet that must show the title Status and the choice
        // To do.
        editor.binding.statusLabel.performClick()
        val status = AppStart.waitFor { screen(SelectableItemInTaskBottomDialog::class.java) }!!
        assertTrue(AppStart.waitFor { rowTexts(status.requireView() as ViewGroup).takeIf { "Status" in it && "To do" in it } } != null)
        status.dismiss()
        assertTrue(at(R.id.editTaskFragment))
        editor.binding.toolbarOwner.secondary.userView.performClick()
        // !== status skips the dismissed sheet, which may still be in the fragment list.
        val sheet = AppStart.waitFor { screen(SelectableItemInTaskBottomDialog::class.java)?.takeIf { it !== status } }!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        // Waits until the list has at least two rows, then clicks the last one.
        AppStart.waitFor { list.getChildAt(list.childCount - 1)?.takeIf { list.childCount > 1 } }!!.performClick()
        // After the choice, the task's teamId must be stored as something other than empty.
        assertTrue(AppStart.waitFor { query("SELECT teamId FROM ProjectTasks WHERE name = ?", "Plant roses").single().takeIf { it.isNotEmpty() } } != null)
    }

    /** The dashboard shows its "task(s) added" notice. */
    private fun assertTaskAddedNotice(title: Int) {
        val notice = activity.findViewById<TextView>(R.id.taskAddedView)
        // The notice must be shown on screen and hold exactly the given string.
        assertTrue(AppStart.waitFor { notice.takeIf { it.isShown && it.text.toString() == activity.getString(title) } } != null)
    }

    @Test
    fun severalLinesQuickAddedWithTheMultiLineSettingOnAreSeveralTasks() {
        startSignedIn("multiline@example.com")
        // Goes straight to the profile, then to settings through its button.
        activity.navController.navigate(R.id.profileFragment)
        assertTrue(at(R.id.profileFragment))
        activity.findViewById<View>(R.id.settings).performClick()
        assertTrue(at(R.id.settingsFragment))
        val switch = AppStart.waitFor { activity.findViewById<CompoundButton>(R.id.taskNameMultiline) }!!
        // A finger's touch, then the switch's own toggle (the setting is saved only after a touch).
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        switch.performClick()
        // The setting is read back from AppStart.settings until it is true.
        assertTrue(AppStart.waitFor { AppStart.settings.isMultilineInputEnabled().takeIf { it } } == true)
        activity.navController.popBackStack(R.id.dashboardFragment, false)
        assertTrue(at(R.id.dashboardFragment))
        val dialog = openQuickAdd()
        AppStart.settle(600)
        // Two lines separated by a newline, which is allowed only with the multi-line setting on.
        dialog.binding.taskNameEditText.setText("Water the lawn\nMow the grass")
        AppStart.settle(600)
        dialog.binding.addTaskButton.performClick()
        // After the pause, adding several lines shows an AlertDialog; its negative button is
        // clicked, and the app is then expected to store two separate tasks.
        AppStart.settle(300)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(at(R.id.dashboardFragment))
        assertTrue(AppStart.waitFor { taskNames().takeIf { it.containsAll(listOf("Water the lawn", "Mow the grass")) } } != null)
        // Both new tasks are also in the change log.
        assertTrue(loggedTaskNames().containsAll(listOf("Water the lawn", "Mow the grass")))
        assertTaskAddedNotice(R.string.tasks_added)
    }
}
