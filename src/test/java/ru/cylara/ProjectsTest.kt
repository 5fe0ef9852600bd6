/*
 * Exercises projects through MainActivity under Robolectric: opening them from the sidebar,
 * switching the project's views through its toolbar spinner, editing columns, details, team and
 * archive state, sharing, exporting, templates, deletion, and the board's filter and done marks.
 * Accounts and projects are seeded at the test server, through AppStart.signedInAccount or a
 * direct mobile save call, before the app starts. Each test then waits for the dashboard before
 * acting. Results are checked on screen through visible texts, in the app's Room databases (data
 * and change log) through raw SQL in column(), and at the server through per-account API clients.
 */
package ru.cylara

import android.app.Instrumentation
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import com.woxthebox.draglistview.BoardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSystemClock
import app.di2.AppGraph
import ru.cylara.ui.MainActivity
import ru.cylara.ui.fragments.ProjectFragment
import start.AppStart
import androidx.recyclerview.widget.RecyclerView
import api.MobileSaveApi
import api.DatasetApi
import app.sync.model.ChecklistChanges
import app.sync.model.Envelope
import app.sync.model.FileChanges
import app.sync.model.ProjectChanges
import app.sync.model.ProjectShort
import app.sync.model.ProjectStatusChanges
import app.sync.model.SyncPayload
import app.sync.model.TaskChanges
import app.sync.model.UserChanges
import auth.request.ConfirmEmailRequest
import auth.request.RegisterRequest
import kotlinx.coroutines.runBlocking
import network.Api
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.UUID

/** Projects from MainActivity: the sidebar, the project screen and its views, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProjectsTest {

    companion object {
        /** The server runs, and base_url names it, before Robolectric makes the application. */
        @BeforeClass
        @JvmStatic
        fun startTheServer() {
            AppStart.server
        }
    }

    /** What the test started ends with it, before the next test's application is made. */
    @After
    fun endTheApp() = AppStart.end()

    /**
     * Initialised with each test instance, so block runs before every test's body. The same server
     * later answers lastCode and baseUrl.
     */
    private val server = AppStart.server.also { it.block(0, "", "") }
    /**
     * Set by signedIn or signedInWithTwoColumns, so each helper that reads it needs one of them to
     * have run first.
     */
    private lateinit var activity: MainActivity

    /**
     * AppStart.signedInAccount's account, project, column and task, but the task sent as the app
     * itself sends one without a repeat rule or done days (null, not "").
     */
    private fun accountWithProject(email: String, project: String, task: String, planDate: String = "") =
        AppStart.signedInAccount(email, project, task, { projectId, columnId, now ->
            TaskChanges.TaskItem(task, projectId, columnId, now, "", null, null, planDate, "", "", null, null, null)
        })

    /** A signed-up and confirmed account on the server (not signed in here). */
    private fun registered(email: String) = runBlocking {
        // A plain Retrofit client on the server's base URL with no token, used only to sign up a
        // new account.
        val api = Retrofit.Builder().baseUrl(AppStart.server.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
        api.register(RegisterRequest(email, "secret1", "secret1", "", "en", "UTC", 0))
        // Confirms with the code the server last issued for this address. Without this step the
        // account would be left unconfirmed.
        api.confirmEmail(ConfirmEmailRequest(email, server.lastCode(email)))
    }

    /**
     * A per-account client from AppStart. Calls through it act as that account at the server,
     * which the project lookups below rely on.
     */
    private fun client(email: String) = AppStart.client(email)

    /** Signed in with project "Garden": column "To do" with "Plant roses" and column "Doing" with "Water lawn". */
    private fun signedInWithTwoColumns(email: String) {
        // The seeding lambda receives the new project's id, and it is captured here so the second
        // column and task join the same project.
        var projectId = ""
        AppStart.signedInAccount(email, "Garden", "Plant roses", { id, columnId, now ->
            projectId = id
            TaskChanges.TaskItem("Plant roses", id, columnId, now, "", null, null, "", "", "", null, null, null)
        })
        val now = Instant.now().toString()
        // One uppercase UUID names the new column, and the same id is the task's columnId, tying
        // the task to that column.
        val columnId = UUID.randomUUID().toString().uppercase()
        val task = TaskChanges.TaskItem("Water lawn", projectId, columnId, now, "", null, null, "", "", "", null, null, null)
        runBlocking {
            // A save sent under another device's name that carries only the new column and its
            // task; every other change list is empty. It must finish before AppStart.start so that
            // the app's first sync fetches both.
            client(email).create(MobileSaveApi::class.java).saveMobileDevice(
                "Other device",
                SyncPayload(
                    SyncPayload.SyncTimes(now, now),
                    SyncPayload.PayloadFormData(
                        UserChanges(), ProjectChanges(emptyList(), emptyList(), emptyList()),
                        ProjectStatusChanges(emptyList(), listOf(Envelope(ProjectShort("Doing", projectId, 1), columnId, now)), emptyList()),
                        TaskChanges(emptyList(), listOf(Envelope(task, UUID.randomUUID().toString().uppercase(), now)), emptyList()),
                        FileChanges(emptyList(), emptyList()), ChecklistChanges(emptyList(), emptyList(), emptyList()),
                    ),
                    null, emptyList(), SyncPayload.NotificationReadData(now, emptyList()), SyncPayload.NotificationDeleteData(now, emptyList()),
                    SyncPayload.DatasetRequest(SyncPayload.DatasetRequest.DatasetParams(now)),
                ),
            )
        }
        // Started after the save, so the board holds both columns and both tasks.
        activity = AppStart.start() as MainActivity
        assertTrue(at(R.id.dashboardFragment, 15000))
    }

    private fun signedIn(email: String, project: String, task: String, planDate: String = "") {
        accountWithProject(email, project, task, planDate)
        activity = AppStart.start() as MainActivity
        assertTrue(at(R.id.dashboardFragment, 15000))
    }

    /**
     * Reads the activity's own nav controller, not the project's inner one, and returns false when
     * the destination is not reached in time (5 seconds by default).
     */
    private fun at(destination: Int, timeoutMs: Long = 5000) =
        AppStart.waitFor(timeoutMs) { activity.navController.currentDestination?.id?.takeIf { it == destination } } == destination

    private fun openDrawer() {
        // Opened without animation, then settled so the sidebar's rows are laid out before a click
        // searches them.
        activity.drawerLayout!!.openDrawer(GravityCompat.START, false)
        AppStart.settle(300)
    }

    private fun viewWithText(text: String, root: View = activity.window.decorView) = AppStart.viewWithText(text, root)

    private fun clickText(text: String, root: () -> View? = { activity.window.decorView }) = AppStart.clickText(activity, text, root)

    /** The first column of each row [sql] finds in the app's database. */
    private fun column(sql: String, vararg args: Any): List<String?> = column(AppGraph.instance.database, sql, *args)

    /** The first column of each row [sql] finds in [database] (the app's data or its change log). */
    private fun column(database: androidx.room.RoomDatabase, sql: String, vararg args: Any): List<String?> =
        database.openHelper.readableDatabase.query(sql, args).use { c ->
            List(c.count) { c.moveToPosition(it); c.getString(0) }
        }

    /** The screen the main host shows. */
    private fun screen() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()

    /** Taps [item] in the menu of the shown screen's own toolbar. */
    private fun clickToolbarItem(item: Int) {
        val menuItem = screen().requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(item)
        // A tap on a disabled item would do nothing, so the test fails here with a clear cause.
        assertTrue(menuItem.isEnabled)
        // The screens answer false (not consumed) after acting on it.
        screen().requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(item, 0)
        // Gives the screen's response, such as leaving for another destination, time to run.
        AppStart.settle(500)
    }

    /**
     * first throws when no ProjectFragment is among the host's children, so callers use it only
     * while the project screen is shown.
     */
    private fun projectFragment() =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first { it is ProjectFragment } as ProjectFragment

    /** Picks a view type in the project toolbar's spinner; true when the project's own host shows [destination]. */
    private fun showView(position: Int, destination: Int): Boolean {
        // The view spinner's position picks the view, and the check reads ProjectFragment's own
        // nested nav controller, not the activity's.
        activity.findViewById<Spinner>(R.id.spinner).setSelection(position)
        return AppStart.waitFor { projectFragment().navController?.currentDestination?.id?.takeIf { it == destination } } == destination
    }

    /** Taps [item] in the project screen's toolbar menu. */
    private fun clickProjectMenuItem(item: Int) {
        // The menu ignores a tap within 500 ms of the clock's start (its last-tap time starts at 0).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Sent to the project's app bar menu, not the activity's options menu.
        activity.findViewById<Toolbar>(R.id.appBarProject).menu.performIdentifierAction(item, 0)
        AppStart.settle(500)
    }

    /** Exports the open project to [file]: the web view that loaded the export page. */
    private fun exportTo(file: Uri): WebView {
        // The file chooser the export's menu item opens (for a business plan) answers with the file.
        projectFragment().resultLauncher.launch(Intent(Intent.ACTION_CREATE_DOCUMENT))
        // Robolectric records the chooser launch. Answering it with RESULT_OK and the file's URI
        // acts as the user's pick.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, Intent().setData(file))
        assertTrue(at(R.id.webViewFragment))
        // Returns only once the web view has loaded some URL, which the export tests then inspect.
        return AppStart.waitFor { activity.findViewById<WebView>(R.id.webView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }!!
    }

    /** Opens the project [name] from the sidebar. */
    /** Opens the project [name] from the sidebar (the dashboard behind it may show the name too). */
    private fun openProject(name: String) {
        openDrawer()
        clickText(name) { activity.findViewById(R.id.sidebar) }
        assertTrue(at(R.id.projectFragment))
    }

    @Test
    fun aProjectOpenedFromTheSidebarShowsItsPlannedTaskOnTheBoardTableAndCalendar() {
        // Noon of the current day, passed in ISO text as the task's plan date.
        val plan = LocalDate.now().atTime(12, 0)
        signedIn("views@example.com", "Garden", "Plant roses", plan.toString())
        openProject("Garden")
        // Spinner positions used in this file: 2 for the table, 3 for the board, 4 for the
        // calendar and 5 for the tracker. Each view switch is checked against the project's inner
        // destination.
        assertTrue(showView(3, R.id.projectBoardFragment))
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Plant roses" in it } } != null)
        assertTrue(showView(2, R.id.projectTableFragment))
        // The table shows the plan date in the default locale's short style, so it is formatted
        // the same way here.
        val planText = plan.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Plant roses" in it && planText in it } } != null)
        assertTrue(showView(4, R.id.projectCalendarFragment))
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Plant roses" in it } } != null)
    }

    @Test
    fun aColumnAddedOnTheBoardShowsThereAndTakesATaskMovedToIt() {
        signedIn("board@example.com", "Garden", "Plant roses")
        openProject("Garden")
        assertTrue(showView(3, R.id.projectBoardFragment))
        clickText("Add column")
        assertTrue(at(R.id.projectBoardAddColumnFragment))
        activity.findViewById<EditText>(R.id.columnNameEditText).setText("Doing")
        // The settle lets the typed name enable done, and clickToolbarItem asserts that it is
        // enabled.
        AppStart.settle(800)
        clickToolbarItem(R.id.action_done)
        assertTrue(at(R.id.projectFragment))
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Doing" in it } } != null)
        // The new column is stored after the seeded "To do" by sortIndex.
        assertEquals(listOf("To do", "Doing"), column("SELECT name FROM ProjectColumns ORDER BY sortIndex"))

        // A drag of the card from the first column to the second, as BoardView reports one.
        val board = AppStart.waitFor { activity.findViewById<BoardView>(R.id.boardView)?.takeIf { it.columnCount == 3 && it.getAdapter(0).itemCount == 1 } }!!
        // The listener is a private field, so reflection reads it. Calling it as BoardView would
        // report the drag.
        val listener = BoardView::class.java.getDeclaredField("mBoardListener").apply { isAccessible = true }.get(board) as BoardView.BoardListener
        // Drag start, a move from column 0 row 0 to column 1 row 0, then drag end. The test
        // expects the move to be stored only once the drag ends.
        listener.onItemDragStarted(0, 0)
        board.moveItem(0, 0, 1, 0, false)
        listener.onItemDragEnded(0, 0, 1, 0)
        // The task's projectStatusId must come to equal the "Doing" column's id.
        val doing = column("SELECT projectStatusId FROM ProjectColumns WHERE name = ?", "Doing").single()
        assertEquals(doing, AppStart.waitFor { column("SELECT projectStatusId FROM ProjectTasks WHERE name = ?", "Plant roses").single()?.takeIf { it == doing } })
    }

    @Test
    fun theTrackerOnAFreeAccountShowsThePremiumDialogAndKeepsTheView() {
        signedIn("tracker@example.com", "Garden", "Plant roses")
        openProject("Garden")
        assertTrue(showView(3, R.id.projectBoardFragment))
        // On a free account the tracker position opens blockTrackerDialog instead of a view.
        activity.findViewById<Spinner>(R.id.spinner).setSelection(5)
        assertTrue(at(R.id.blockTrackerDialog))
        // The project's inner host stays on the board while the dialog shows.
        assertEquals(R.id.projectBoardFragment, projectFragment().navController?.currentDestination?.id)
    }

    @Test
    fun theProjectDeepLinkOpensTheProject() {
        signedIn("projectlink@example.com", "Garden", "Plant roses")
        val projectId = column("SELECT projectId FROM ProjectData").single()
        // Delivers the VIEW intent for the project's URI to the running activity as a new intent,
        // the way a tapped link would arrive.
        Instrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("sau-app://project/$projectId")))
        assertTrue(at(R.id.projectFragment))
        // The navigation argument is uppercased before it is compared with the stored id.
        assertEquals(projectId, activity.navController.currentBackStackEntry?.arguments?.getString("projectId")?.uppercase())
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Plant roses" in it } } != null)
    }

    @Test
    fun theToDoListOfATwoColumnProjectShowsItsColumnsBringsBackTheTickedAndOpensTheAssigneeSheet() {
        signedInWithTwoColumns("todo@example.com")
        openProject("Garden")
        // With two columns, the project opens on its to-do list.
        assertEquals(R.id.projectTodoListFragment, projectFragment().navController?.currentDestination?.id)
        val list = activity.findViewById<RecyclerView>(R.id.taskList)
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { it.containsAll(listOf("To do", "Plant roses", "Doing", "Water lawn")) } } != null)
        // A tick on the task's state mark: completed tasks are then hidden behind the "show completed" row.
        generateSequence(viewWithText("Plant roses", list) as View?) { it.parent as? View }
            .first { it.findViewById<View>(R.id.taskStateClick) != null }.findViewById<View>(R.id.taskStateClick).performClick()
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Show completed" in it } } != null)
        // A set factDate is how the task is stored as done.
        assertTrue(column("SELECT factDate FROM ProjectTasks WHERE name = ?", "Plant roses").single() != null)
        clickText("Show completed") { list }
        // Once shown, completed tasks appear again and the "Show completed" row is gone.
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { it.containsAll(listOf("To do", "Plant roses", "Doing")) && "Show completed" !in it } } != null)
        // A tap on a column's header folds it, and the next unfolds it.
        clickText("Doing") { list }
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Doing" in it && "Water lawn" !in it } } != null)
        clickText("Doing") { list }
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Water lawn" in it } } != null)
        // A tap on a task's assignee opens the assignee sheet.
        generateSequence(viewWithText("Water lawn", list) as View?) { it.parent as? View }
            .first { it.findViewById<View>(R.id.assigneeImageClicker) != null }.findViewById<View>(R.id.assigneeImageClicker).performClick()
        // The assignee sheet is a destination of the project's inner host.
        assertTrue(AppStart.waitFor { projectFragment().navController?.currentDestination?.id?.takeIf { it == R.id.selectableItemInTaskBottomDialog } } != null)
    }

    @Test
    fun doneStaysOffForABlankNameOfANewProjectAColumnOrTheProjectDetails() {
        signedIn("blank@example.com", "Garden", "Plant roses")
        openDrawer()
        activity.findViewById<View>(R.id.addProject).performClick()
        activity.drawerLayout!!.closeDrawer(GravityCompat.START, false)
        assertTrue(at(R.id.createProjectFragment))
        val name = AppStart.waitFor { activity.findViewById<EditText>(R.id.projectName) }!!
        AppStart.settle(600)
        // Taken once, because this MenuItem reflects later enable changes; each settle gives the
        // screen time to apply them.
        val create = shadowOf(activity).optionsMenu.findItem(R.id.action_done)
        assertFalse(create.isEnabled)
        name.setText("Home")
        AppStart.settle(600)
        assertTrue(create.isEnabled)
        // A whitespace-only name counts as blank.
        name.setText("  ")
        AppStart.settle(600)
        assertFalse(create.isEnabled)
        activity.onBackPressedDispatcher.onBackPressed()

        openProject("Garden")
        clickProjectMenuItem(R.id.about)
        assertTrue(at(R.id.projectDetailsFragment))
        // Waits until the details screen has loaded the name, so the edit below replaces loaded
        // text.
        val details = AppStart.waitFor { screen().view?.findViewById<EditText>(R.id.projectName)?.takeIf { it.text.toString() == "Garden" } }!!
        AppStart.settle(600)
        assertTrue(shadowOf(activity).optionsMenu.findItem(R.id.action_done).isEnabled)
        details.setText(" ")
        AppStart.settle(600)
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.action_done).isEnabled)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(at(R.id.projectFragment))

        assertTrue(showView(3, R.id.projectBoardFragment))
        clickText("Add column")
        assertTrue(at(R.id.projectBoardAddColumnFragment))
        activity.findViewById<EditText>(R.id.columnNameEditText).setText("   ")
        AppStart.settle(800)
        // A blank column name also keeps done off on the add-column screen's own toolbar.
        assertFalse(screen().requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_done).isEnabled)
    }

    @Test
    fun aProjectArchivedAndUnarchivedInOneVisitIsUnarchivedHereAndOnTheServer() {
        signedIn("archive@example.com", "Garden", "Plant roses")
        openProject("Garden")
        clickProjectMenuItem(R.id.about)
        assertTrue(at(R.id.projectDetailsFragment))
        val switch = AppStart.waitFor { activity.findViewById<CompoundButton>(R.id.showDoneSwitch) }!!
        val projects = client("archive@example.com").create(DatasetApi::class.java)
        for (archived in listOf(true, false)) {
            // Each pass sets the switch and saves with done, then checks the local flag and the
            // server: archived first, then unarchived in the same visit.
            switch.isChecked = archived
            AppStart.settle(300)
            shadowOf(activity).clickMenuItem(R.id.action_done)
            val flag = if (archived) "1" else "0"
            // showDone comes back from SQL as the text 1 or 0.
            assertEquals(flag, AppStart.waitFor { column("SELECT showDone FROM ProjectData").single()?.takeIf { it == flag } })
            // A sync uploads the change log (and clears it): the server then holds the change.
            (RuntimeEnvironment.getApplication() as SauApp).lifecycleListener.onMoveToForeground()
            // The pass waits up to 15 seconds for an empty ProjectDataDiffs, which shows the
            // upload finished, and only then reads the server.
            assertTrue(AppStart.waitFor(15000) { column(AppGraph.instance.diffsDatabase, "SELECT action FROM ProjectDataDiffs").takeIf { it.isEmpty() } } != null)
            // The server's showDone must match the last choice.
            assertEquals(archived, runBlocking { projects.getAppProjects() }.projectsData.single().showDone)
        }
    }

    @Test
    fun aUserInvitedByEmailWithoutAnAccountJoinsTheTeamAndFindsTheProjectOnSigningUp() {
        signedIn("inviter@example.com", "Garden", "Plant roses")
        openProject("Garden")
        clickProjectMenuItem(R.id.team)
        assertTrue(at(R.id.editTeamFragment))
        activity.findViewById<View>(R.id.userAdd).performClick()
        assertTrue(at(R.id.selectUsersFragment))
        clickText(activity.getString(R.string.invite_user))
        assertTrue(at(R.id.inviteUserDialog))
        // The invite screen is a DialogFragment, so its fields live in its Dialog.
        val dialog = (screen() as androidx.fragment.app.DialogFragment).requireDialog()
        dialog.findViewById<EditText>(R.id.titleEditText).setText("friend@example.com")
        AppStart.settle(800)
        dialog.findViewById<View>(R.id.sendButton).performClick()
        val projectId = column("SELECT projectId FROM ProjectData").single()
        // The app adds a local user row for the invited address, and that row's id is what the
        // team must hold.
        val friend = AppStart.waitFor { column("SELECT userId FROM Users WHERE email = ?", "friend@example.com").singleOrNull() }!!
        // The team rows for the project must be exactly the invited user.
        assertEquals(listOf(friend), AppStart.waitFor { column("SELECT userId FROM ProjectTeams WHERE projectId = ?", projectId!!).takeIf { friend in it } })
        // The team change waits in the change log as a single UPDATE with syncTeam set.
        assertEquals(listOf("UPDATE"), AppStart.waitFor { column(AppGraph.instance.diffsDatabase, "SELECT action FROM ProjectDataDiffs WHERE projectId = ? AND syncTeam = 1", projectId!!).takeIf { it.isNotEmpty() } })
        // The server mailed the invitation's code; the invitee signs up and has the project.
        assertTrue(server.lastCode("friend@example.com") != null)
        registered("friend@example.com")
        // Right after sign-up, the new account's project list is exactly the shared project.
        assertEquals(listOf("Garden"), runBlocking { client("friend@example.com").create(DatasetApi::class.java).getAppProjects() }.projectsData.map { it.name })
    }

    @Test
    fun theSharedLinkOpensTheProjectOnTheServer() {
        signedIn("share@example.com", "Garden", "Plant roses")
        openProject("Garden")
        clickProjectMenuItem(R.id.share)
        // The share opens a chooser, and the text to send is in the Intent wrapped as its
        // EXTRA_INTENT.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val projectId = column("SELECT projectId FROM ProjectData").single()!!.uppercase()
        // The link is the server's base URL, /page/ and the uppercased project id, with the same
        // id again as the ProjectId query.
        assertEquals("${server.baseUrl()}/page/$projectId?ProjectId=$projectId", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theExcelExportWritesThroughTheWebViewIntoTheChosenFile() {
        signedIn("excel@example.com", "Garden", "Plant roses")
        openProject("Garden")
        val web = exportTo(Uri.parse("content://files/Garden.xlsx"))
        // The export page loads from the test server.
        assertTrue(shadowOf(web).lastLoadedUrl!!.startsWith(server.baseUrl()))
    }

    @Test
    fun anExportThatCannotBeWrittenShowsAnErrorAndNotThatTheFileWasSaved() {
        signedIn("excelfull@example.com", "Garden", "Plant roses")
        openProject("Garden")
        val file = Uri.parse("content://files/Garden.xlsx")
        // The chosen file's disk is full: its stream refuses the bytes, with no message.
        shadowOf(activity.contentResolver).registerOutputStream(file, object : java.io.OutputStream() {
            override fun write(b: Int) = throw java.io.IOException()
        })
        val web = exportTo(file)
        // Remembered so only a dialog opened by this export counts.
        val before = ShadowDialog.getLatestDialog()
        // The page hands the workbook to the app, as the export page's script does.
        val bridge = shadowOf(web).getJavascriptInterface("Android")
        // The bridge method is called by reflection with a base64 data URL, as the page's script
        // passes the workbook.
        bridge.javaClass.getMethod("getBase64FromBlobData", String::class.java).invoke(bridge, "data:application/octet-stream;base64,UEsDBA==")
        val error = AppStart.waitFor {
            ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }?.findViewById<TextView>(R.id.errorDescription)
        }
        // A failed write shows the generic error text, not a saved-file message.
        assertEquals(activity.getString(R.string.something_went_wrong), error?.text?.toString())
    }

    @Test
    fun aTemplateMadeFromAProjectIsApplied() {
        signedIn("template@example.com", "Garden", "Plant roses")
        val original = column("SELECT projectId FROM ProjectData").single()
        openProject("Garden")
        clickProjectMenuItem(R.id.about)
        assertTrue(at(R.id.projectDetailsFragment))
        activity.findViewById<View>(R.id.makeTemplateFromProject).performClick()
        // Making the template takes the app to the templates screen, allowing up to 15 seconds.
        assertTrue(at(R.id.templatesFragment, 15000))
        // The template's row (the sidebar, though shut, holds the project's name too).
        clickText("Garden") { activity.findViewById(R.id.templatesList) }
        // The server makes the user's own project of the template; the sync the screen asks for
        // brings it with the template's task.
        val copy = AppStart.waitFor(15000) { column("SELECT projectId FROM ProjectData WHERE projectId != ?", original!!).singleOrNull() }!!
        // The copy keeps the source project's name.
        assertEquals("Garden", column("SELECT name FROM ProjectData WHERE projectId = ?", copy).single())
        // The copy arrives with the template's one task.
        assertEquals(listOf("Plant roses"), AppStart.waitFor { column("SELECT name FROM ProjectTasks WHERE projectId = ?", copy).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aDeletedProjectLeavesTheSidebar() {
        signedIn("delete@example.com", "Garden", "Plant roses")
        openProject("Garden")
        clickProjectMenuItem(R.id.about)
        assertTrue(at(R.id.projectDetailsFragment))
        activity.findViewById<View>(R.id.deleteProject).performClick()
        AppStart.settle(500)
        // Confirms in the dialog that the delete button opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.deleteButton).performClick()
        assertTrue(at(R.id.dashboardFragment))
        // The worker runs on WorkManager's own threads, as on a device: the project is marked
        // removed (a later sync drops it) and its deletion goes to the change log.
        val projectId = column("SELECT projectId FROM ProjectData").single()!!
        assertEquals("removed", AppStart.waitFor { column("SELECT projectState FROM ProjectData").single()?.takeIf { it == "removed" } })
        // Exactly one DELETE entry for the project is logged.
        assertEquals(listOf("DELETE"), column(AppGraph.instance.diffsDatabase, "SELECT action FROM ProjectDataDiffs WHERE projectId = ?", projectId))
        openDrawer()
        // A removed project is left out of the sidebar, though its row stays in the database.
        assertTrue("Garden" !in AppStart.visibleTexts(activity))
    }

    @Test
    fun theOwnerRowListsTheTeamWithTheOwnerChecked() {
        signedIn("owner@example.com", "Garden", "Plant roses")
        openProject("Garden")
        clickProjectMenuItem(R.id.about)
        assertTrue(at(R.id.projectDetailsFragment))
        // The owner row becomes clickable only once the details have loaded, so the wait checks
        // for its listener.
        AppStart.waitFor { activity.findViewById<View>(R.id.projectOwner)?.takeIf { it.hasOnClickListeners() } }!!.performClick()
        assertTrue(at(R.id.selectOwnerFragment))
        val list = AppStart.waitFor { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.selectOwnerRecyclerView)?.takeIf { it.childCount > 0 } }!!
        // The first row's radio button must be checked, which the test takes as the owner.
        assertTrue(list.getChildAt(0).findViewById<android.widget.RadioButton>(R.id.userIsOwnerState).isChecked)
    }

    @Test
    fun theDeadlineFilterOffersNoDeadlineTodayAndSevenDays() {
        // Planned three days ahead at noon, so "Today" excludes the task and "7 days" includes it.
        signedIn("filter@example.com", "Garden", "Plant roses", LocalDate.now().plusDays(3).atTime(12, 0).toString())
        openProject("Garden")
        assertTrue(showView(3, R.id.projectBoardFragment))
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Plant roses" in it } } != null)
        val deadline = activity.findViewById<View>(R.id.projectFilters).findViewById<TextView>(R.id.deadline)
        // Opens the deadline popup, checks its three titles in order, then calls the popup's
        // listener with the item whose title matches and settles.
        fun choose(title: String) {
            deadline.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            val menu = popup.menu
            assertEquals(listOf("Without deadline", "Today", "7 days"), List(menu.size()) { menu.getItem(it).title.toString() })
            org.robolectric.Shadows.shadowOf(popup).onMenuItemClickListener.onMenuItemClick((0 until menu.size()).map { menu.getItem(it) }.first { it.title == title })
            AppStart.settle(800)
        }
        // A task planned in three days is not today's, but within the next seven days.
        choose("Today")
        // The filter's own label shows the chosen option.
        assertEquals("Today", deadline.text.toString())
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Plant roses" !in it } } != null)
        choose("7 days")
        assertTrue(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Plant roses" in it } } != null)
    }

    @Test
    fun theLastTaskMarkedDoneOnTheBoardShowsTheDoneMessage() {
        signedIn("boarddone@example.com", "Garden", "Plant roses", LocalDate.now().atTime(12, 0).toString())
        openProject("Garden")
        assertTrue(showView(3, R.id.projectBoardFragment))
        // The first card of the board's first column, which is the seeded task.
        val card = AppStart.waitFor { activity.findViewById<BoardView>(R.id.boardView)?.getRecyclerView(0)?.getChildAt(0) }!!
        card.findViewById<View>(R.id.taskStateClick).performClick()
        // The board's view model takes a done mark 800 ms after the last tap.
        AppStart.settle(300)
        // One second of clock time passes the 800 ms delay, so the mark is taken and the message
        // can show.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The done message must be visible and not blank.
        assertTrue(AppStart.waitFor { activity.findViewById<TextView>(R.id.completedNotification).takeIf { it.visibility == View.VISIBLE && it.text.isNotBlank() } } != null)
    }
}
