/*
 * Checks that the running app and the server stay in step. Local edits must upload, other clients'
 * edits must download, and the app must obey the server's full-sync and whole-database requests.
 * Each test signs in with its own email, so its account does not mix with the others on the shared
 * server. Sync is started by calling the lifecycle listener's onMoveToForeground. Results are read
 * back in two ways: from the app's database with raw SQL, and from the server through a second
 * Retrofit client for the same user. Most assertions go through AppStart.waitFor, which polls a
 * lambda until it returns non-null.
 */
package ru.cylara

import android.view.View
import android.widget.EditText
import androidx.core.view.GravityCompat
import api.DatasetApi
import api.MobileSaveApi
import app.di2.AppGraph
import app.sync.model.ChecklistChanges
import app.sync.model.Envelope
import app.sync.model.FileChanges
import app.sync.model.ProjectChanges
import app.sync.model.ProjectRef
import app.sync.model.ProjectStatusChanges
import app.sync.model.SyncPayload
import app.sync.model.TaskChanges
import app.sync.model.UserChanges
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import ru.cylara.ui.MainActivity
import ru.cylara.ui.fragments.DashboardFragmentDirections
import ru.cylara.ui.fragments.EditTaskFragment
import start.AppStart
import app.ui.navigation.AddLinkDialogDirections
import ru.cylara.ui.dialogs.AddLinkDialog
import ru.cylara.core.domain.model.OpeningFileExtType
import java.time.Instant
import java.util.UUID

/** Sync with the stand-in server from the running app: uploads, downloads, the server's full-sync command. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {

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
     * A new test instance is made for each test, so every test begins with the block answer set to
     * 0 and no block screen stops its start.
     */
    private val server = AppStart.server.also { it.block(0, "", "") }
    private lateinit var activity: MainActivity

    /**
     * Compares waitFor's result with the destination, so a timeout gives false rather than
     * throwing.
     */
    private fun at(destination: Int, timeoutMs: Long = 5000) =
        AppStart.waitFor(timeoutMs) { activity.navController.currentDestination?.id?.takeIf { it == destination } } == destination

    /**
     * Reads only the first column of each row as a string and turns SQL NULL into an empty string;
     * for example, a stored true isLink comes back as "1". The cursor is closed by use.
     */
    private fun query(sql: String, vararg args: Any?): List<String> =
        AppGraph.instance.database.query(sql, args).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) ?: "" } }

    /**
     * Rows marked isDeleted stay in the table, so they are filtered out here.
     */
    private fun taskNames() = query("SELECT name FROM ProjectTasks WHERE isDeleted = 0")

    private fun start() {
        activity = AppStart.start() as MainActivity
        // The first arrival gets 15 seconds instead of the default five.
        assertTrue(at(R.id.dashboardFragment, 15000))
    }

    /** Starts signed in with AppStart's account (project "Home", task "Buy milk"), synced. */
    private fun startSignedIn(email: String) {
        AppStart.signedInAccount(email, "Home", "Buy milk")
        start()
        // Waits until the seeded task is in the local table; the tests below take this as the
        // synced starting state.
        assertNotNull(AppStart.waitFor(15000) { taskNames().takeIf { "Buy milk" in it } })
    }

    /** The app comes to the foreground again, as when the user returns to it. */
    private fun comeToForeground() = (RuntimeEnvironment.getApplication() as SauApp).lifecycleListener.onMoveToForeground()

    /** Another device of the same user, signed in on its own, reaching the server through the app's API classes. */
    private fun otherClient(email: String) = AppStart.client(email)

    /**
     * Called with an empty ProjectRef; the tests use the result as the full list of the user's
     * tasks on the server.
     */
    private fun serverTaskNames(client: Retrofit) = runBlocking {
        client.create(DatasetApi::class.java).getAppTasks(ProjectRef("")).projectTasks.map { it.name }
    }

    @Test
    fun aTaskRenamedLocallyReachesTheServerOnTheNextSync() {
        startSignedIn("upload@example.com")
        // single() fails the test unless exactly one task has that name.
        val taskId = query("SELECT taskId FROM ProjectTasks WHERE name = ?", "Buy milk").single()
        activity.navController.navigate(DashboardFragmentDirections.dashboardToTaskDetails(taskId))
        assertTrue(at(R.id.editTaskFragment))
        // Waits until the editor has a view and shows the loaded name, so the name loading in does
        // not overwrite the edit below.
        val editor = AppStart.waitFor {
            activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.lastOrNull { it is EditTaskFragment && it.view != null && it.binding.appBar.taskName.text.toString() == "Buy milk" } as EditTaskFragment?
        }!!
        editor.binding.appBar.taskName.setText("Buy oat milk")
        // Gives the typed name 600 ms to be picked up before Done is pressed.
        AppStart.settle(600)
        shadowOf(activity).clickMenuItem(R.id.action_done)
        assertNotNull(AppStart.waitFor { taskNames().takeIf { "Buy oat milk" in it } })
        // Coming to the foreground is what starts the upload.
        comeToForeground()

        val other = otherClient("upload@example.com")
        // The server list holds only the new name, so the task was renamed rather than a second
        // task added.
        assertEquals(listOf("Buy oat milk"), AppStart.waitFor(15000) { serverTaskNames(other).takeIf { "Buy oat milk" in it } })
        // What was uploaded is cleared from the change log.
        assertTrue(AppStart.waitFor { runBlocking { AppGraph.instance.taskDiffs.getAll() }.takeIf { it.isEmpty() } } != null)
    }

    @Test
    fun aTaskAddedOnTheServerByAnotherClientAppearsLocallyWhenTheAppComesToTheForeground() = runBlocking {
        startSignedIn("download@example.com")
        // The seed holds exactly one task, and its project and column are where the new task is
        // placed.
        val projectId = query("SELECT projectId FROM ProjectTasks").single()
        val columnId = query("SELECT projectStatusId FROM ProjectTasks").single()
        val now = Instant.now().toString()
        val task = TaskChanges.TaskItem("Call the plumber", projectId, columnId, now, "", null, null, "", "", "", null, null, null)
        // The other client posts a sync payload whose only entry is this one task. It sits in
        // TaskChanges' second list, wrapped in an Envelope with a fresh upper-case UUID; every
        // other change list is empty.
        otherClient("download@example.com").create(MobileSaveApi::class.java).saveMobileDevice(
            "Other device",
            SyncPayload(
                SyncPayload.SyncTimes(now, now),
                SyncPayload.PayloadFormData(
                    UserChanges(), ProjectChanges(emptyList(), emptyList(), emptyList()), ProjectStatusChanges(emptyList(), emptyList(), emptyList()),
                    TaskChanges(emptyList(), listOf(Envelope(task, UUID.randomUUID().toString().uppercase(), now)), emptyList()),
                    FileChanges(emptyList(), emptyList()), ChecklistChanges(emptyList(), emptyList(), emptyList()),
                ),
                null, emptyList(), SyncPayload.NotificationReadData(now, emptyList()), SyncPayload.NotificationDeleteData(now, emptyList()),
                SyncPayload.DatasetRequest(SyncPayload.DatasetRequest.DatasetParams(now)),
            ),
        )

        comeToForeground()

        // The download happens on coming to the foreground, so the task must then appear locally.
        assertNotNull(AppStart.waitFor(15000) { taskNames().takeIf { "Call the plumber" in it } })
    }

    @Test
    fun aFullSyncCommandFromTheServerClearsTheDatabasesAndRunsTheInitialSyncAgain() {
        startSignedIn("fullsync@example.com")
        val visited = mutableListOf<Int>()
        // Records every destination, so the brief stop at initialSyncFragment is still seen after
        // the app has moved on.
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        // The local copy has drifted from the server's (nothing in the change log says so).
        AppGraph.instance.database.openHelper.writableDatabase.execSQL("UPDATE ProjectTasks SET name = ? WHERE name = ?", arrayOf("Stale", "Buy milk"))
        // The test expects this to make the server answer the next sync with the full-sync
        // command.
        server.dropHistory()

        comeToForeground()

        assertTrue(AppStart.waitFor(15000) { visited.takeIf { R.id.initialSyncFragment in it } } != null)
        // The resync and the return to the dashboard are given up to 30 seconds.
        assertTrue(at(R.id.dashboardFragment, 30000))
        assertEquals(listOf("Buy milk"), AppStart.waitFor(15000) { taskNames().takeIf { "Buy milk" in it } })
        // Both flags of fullSyncFlow must be back to false once the resync is done.
        assertEquals(false to false, AppGraph.instance.fullSyncFlow.value)
    }

    @Test
    fun theServerAskingForTheWholeDatabaseGetsItUploaded() {
        startSignedIn("wholedb@example.com")
        // The server restored an old backup: the user's tasks are gone from it.
        server.loseData("wholedb@example.com")
        val other = otherClient("wholedb@example.com")
        // Confirms the loss before the sync, so any later server list can only come from the app's
        // upload.
        assertEquals(emptyList<String>(), serverTaskNames(other))

        comeToForeground()

        assertEquals(listOf("Buy milk"), AppStart.waitFor(15000) { serverTaskNames(other).takeIf { it.isNotEmpty() } })
        // The exchange leaves the local copy unchanged.
        assertEquals(listOf("Buy milk"), taskNames())
    }

    @Test
    fun aNewProjectCreatedFromTheSidebarOpensShowsItsEmptyBoardAndShowsInTheSidebar() {
        startSignedIn("create@example.com")
        activity.drawerLayout!!.openDrawer(GravityCompat.START, false)
        // Lets the open drawer lay out before the add button is clicked.
        AppStart.settle(300)
        activity.findViewById<View>(R.id.addProject).performClick()
        // The tap starts the drawer sliding shut, an animation run as frames are drawn, which
        // Robolectric does not draw: it is brought to its end here. Creation opens once it is shut.
        activity.drawerLayout!!.closeDrawer(GravityCompat.START, false)
        assertTrue(at(R.id.createProjectFragment))
        // The name field exists only once the fragment's view is made, hence the wait.
        AppStart.waitFor { activity.findViewById<EditText>(R.id.projectName) }!!.setText("Bakery")
        AppStart.settle(600)
        shadowOf(activity).clickMenuItem(R.id.action_done)

        // Saving leads straight to the new project's screen.
        assertTrue(at(R.id.projectFragment, 15000))
        assertTrue("Bakery" in query("SELECT name FROM ProjectData"))
        // Its board, with no task yet, is shown (with its "Add column").
        activity.findViewById<android.widget.Spinner>(R.id.spinner).setSelection(3)
        AppStart.settle(1000)
        assertTrue(activity.findViewById<com.woxthebox.draglistview.BoardView>(R.id.boardView).isShown)
        activity.drawerLayout!!.openDrawer(GravityCompat.START, false)
        // The drawer must list both the new project and the seeded one.
        assertNotNull(AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Bakery" in it && "Home" in it } })
    }
    /** Opens the editor of the task "Buy milk". */
    private fun openEditor(): EditTaskFragment {
        activity.navController.navigate(DashboardFragmentDirections.dashboardToTaskDetails(query("SELECT taskId FROM ProjectTasks WHERE name = ?", "Buy milk").single()))
        assertTrue(at(R.id.editTaskFragment))
        // Same wait as in the rename test: it returns the editor only once the loaded name is
        // shown.
        return AppStart.waitFor {
            activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.lastOrNull { it is EditTaskFragment && it.view != null && it.binding.appBar.taskName.text.toString() == "Buy milk" } as EditTaskFragment?
        }!!
    }

    /**
     * The file records of the user's tasks as the server returns them.
     */
    private fun serverFiles(client: Retrofit) = runBlocking {
        client.create(DatasetApi::class.java).getAppTasks(ProjectRef("")).projectTasksFiles
    }

    @Test
    fun aLinkStaysALinkOnTheServerAndAfterTheNextSync() {
        startSignedIn("linksync@example.com")
        val taskId = query("SELECT taskId FROM ProjectTasks WHERE name = ?", "Buy milk").single()
        openEditor()
        // The dialog is opened by navigation with the task id, not through the editor's menu.
        activity.navController.navigate(AddLinkDialogDirections.actionGlobalAddLinkDialog(taskId))
        assertTrue(at(R.id.addLinkDialog))
        // The dialog is a navigation destination, so its view is found among the nav host's child
        // fragments.
        val dialog = AppStart.waitFor {
            activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull { it is AddLinkDialog }?.view
        }!!
        dialog.findViewById<EditText>(R.id.titleEditText).setText("Pruning guide")
        dialog.findViewById<EditText>(R.id.linkEditText).setText("https://example.org/pruning")
        AppStart.settle(600)
        dialog.findViewById<View>(R.id.add).performClick()
        // Before any sync, the link exists only in the local file change log, with isLink true.
        assertEquals(listOf(true), AppStart.waitFor { runBlocking { AppGraph.instance.fileDiffs.getAll() }.map { it.isLink }.takeIf { it.isNotEmpty() } })
        comeToForeground()
        val other = otherClient("linksync@example.com")
        // The upload must keep the record a link rather than a file.
        assertEquals(listOf(true), AppStart.waitFor(15000) { serverFiles(other).map { it.isLink }.takeIf { it.isNotEmpty() } })
        comeToForeground()
        // A second foreground brings the record back down. After three seconds the local row must
        // still read isLink 1, so the download has not turned it into a file.
        AppStart.settle(3000)
        assertEquals(listOf("1"), query("SELECT isLink FROM ProjectTaskFile WHERE name = ?", "Pruning guide"))
    }

    @Test
    fun aPhotoAttachedInTheEditorReachesTheServerAndOpensAsAnImage() {
        startSignedIn("photo@example.com")
        val editor = openEditor()
        // The camera's answer: it has written its photo to the file the editor named.
        val photo = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        // Uses the file name from the URI the editor gives the camera, placed in the app's
        // Pictures folder.
        val file = java.io.File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), editor.cameraImageUri().lastPathSegment!!)
        file.outputStream().use { photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        // Delivers the result as the camera would: RESULT_OK and no data intent, since the photo
        // is already in the file.
        editor.onActivityResult(2001, android.app.Activity.RESULT_OK, null)
        // singleOrNull keeps the poll going while there is no row, and also while there are
        // several.
        val name = AppStart.waitFor { query("SELECT name FROM ProjectTaskFile").singleOrNull() }!!
        // The attachment is stored as JPEG, matching the compress call above.
        assertEquals(listOf(".jpg"), query("SELECT ext FROM ProjectTaskFile"))
        comeToForeground()
        assertEquals(listOf(name), AppStart.waitFor(15000) { serverFiles(otherClient("photo@example.com")).map { it.name }.takeIf { it.isNotEmpty() } })
        // Tapping the file's name in the editor opens the viewer.
        AppStart.clickText(activity, name)
        assertTrue(at(R.id.fileViewFragment))
        // The viewer's type is read from the destination's arguments and must be IMAGE.
        assertEquals(OpeningFileExtType.IMAGE, activity.navController.currentBackStackEntry?.arguments?.get("openingFileType"))
    }
}
