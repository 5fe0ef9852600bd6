package ru.cylara

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.di2.AppGraph
import app.model.NotificationEntity
import app.sync.model.TaskChanges
import com.google.firebase.messaging.FirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.cylara.push.PushService
import ru.cylara.ui.MainActivity
import ru.cylara.ui.widget.TasksWidgetProvider
import ru.cylara.ui.widget.TodayTaskWidgetService
import start.AppStart

/** The app's entry points besides the launcher: links, the time-zone broadcast, push, the widget. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {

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

    private val server = AppStart.server.also { it.block(0, "", "") }
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val graph get() = AppGraph.instance

    /**
     * An account like AppStart.signedInAccount's whose task is planned today and stands in its
     * project's task order, as a task the app made does: what the widget lists.
     */
    private fun accountWithTodaysTask(email: String, project: String, task: String) =
        AppStart.signedInAccount(email, project, task, { projectId, columnId, now ->
            TaskChanges.TaskItem(task, projectId, columnId, now, "", null, null, now, null, null, null, null, null)
        }, ordered = true)

    /** A signed-in start, the dashboard reached and the first sync done. */
    private fun signedIn(email: String, project: String, task: String, today: Boolean = false): MainActivity {
        if (today) accountWithTodaysTask(email, project, task) else AppStart.signedInAccount(email, project, task)
        val activity = AppStart.start() as MainActivity
        AppStart.waitFor(15000) { row(graph.database, "SELECT taskId FROM ProjectTasks WHERE name = ?", task) }
        return activity
    }

    /** The first column of the first row the query finds, as text, or null. */
    private fun row(db: RoomDatabase, sql: String, vararg args: Any?): String? =
        db.openHelper.readableDatabase.query(sql, args).use { if (it.moveToFirst()) it.getString(0) else null }

    private fun at(activity: MainActivity, destination: Int) =
        AppStart.waitFor { activity.navController.currentDestination?.id?.takeIf { it == destination } } == destination

    /** The link goes to MainActivity, by the manifest, and MainActivity, already running, gets it. */
    private fun open(activity: MainActivity, link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        assertEquals(MainActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
        AppStart.settle()
    }

    @Test
    fun aTaskLinkOpensTheTaskEditor() {
        val activity = signedIn("link-task@example.com", "Garden", "Plant roses")
        val taskId = row(graph.database, "SELECT taskId FROM ProjectTasks WHERE name = ?", "Plant roses")!!
        open(activity, "sau-app://task/$taskId")
        assertTrue(at(activity, R.id.editTaskFragment))
        AppStart.waitFor { AppStart.visibleTexts(activity).takeIf { "Plant roses" in it } }
        assertTrue(AppStart.visibleTexts(activity).contains("Plant roses"))
    }

    @Test
    fun aProjectBoardLinkOpensTheProjectsBoard() {
        val activity = signedIn("link-board@example.com", "Kitchen", "Fix the tap")
        val projectId = row(graph.database, "SELECT projectId FROM ProjectTasks WHERE name = ?", "Fix the tap")!!
        open(activity, "https://app.example/board?projectid=$projectId")
        assertTrue(at(activity, R.id.projectFragment))
        // The project screen's own navigation host shows the chosen view.
        val views = { activity.findViewById<View>(R.id.child_nav_host_fragment_container)?.findNavController()?.currentDestination?.id }
        assertEquals(R.id.projectBoardFragment, AppStart.waitFor { views()?.takeIf { it == R.id.projectBoardFragment } })
    }

    @Test
    fun linksAndShortcutsStartTheAppAtTheirScreens() {
        val running = signedIn("link-cold@example.com", "Pond", "Feed fish")
        val taskId = row(graph.database, "SELECT taskId FROM ProjectTasks WHERE name = ?", "Feed fish")!!
        val projectId = row(graph.database, "SELECT projectId FROM ProjectTasks WHERE name = ?", "Feed fish")!!
        // The "today" shortcut in the running app: a link of the navigation graph itself.
        open(running, "sau://widgetdetails/4")
        assertTrue(at(running, R.id.dashboardDetailsFragment))
        // A link starts the app: as the splash screen's data (a shortcut), or as its "link" extra (a push).
        val task = AppStart.start(Intent(Intent.ACTION_VIEW, Uri.parse("sau-app://task/$taskId"))) as MainActivity
        assertTrue(at(task, R.id.editTaskFragment))
        val project = AppStart.start(Intent().putExtra("link", "sau-app://project/$projectId")) as MainActivity
        assertTrue(at(project, R.id.projectFragment))
        // The "new task" shortcut opens the dashboard's quick add.
        val newTask = AppStart.start(Intent(Intent.ACTION_VIEW, Uri.parse("sau-app://new_task"))) as MainActivity
        assertTrue(at(newTask, R.id.quickAddTaskDashboardDialog))
    }

    @Test
    fun aTimeZoneBroadcastUpdatesTheProfileAndTheChangeLog() {
        signedIn("zone@example.com", "Trip", "Pack")
        context.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Asia/Tokyo"))
        val saved = AppStart.waitFor { row(graph.database, "SELECT uiTimeZoneOffset FROM Profile WHERE uiTimeZone = ?", "Asia/Tokyo") }
        assertEquals("-540", saved)
        assertEquals("-540", row(graph.diffsDatabase, "SELECT uiTimeZoneOffset FROM UserDataDiffs WHERE uiTimeZone = ?", "Asia/Tokyo"))
    }

    /** A data message handed to the push service the way Firebase hands it in: an intent started at it. */
    private fun push(vararg data: Pair<String, String>): Notification {
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.packageName)
        assertEquals(PushService::class.java.name, context.packageManager.resolveService(message, 0)?.serviceInfo?.name)
        data.forEach { (key, value) -> message.putExtra(key, value) }
        Robolectric.buildService(PushService::class.java, message).create().startCommand(0, 1)
        return shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    @Test
    fun aPushMessagePostsANotification() {
        val posted = push("title" to "New task", "body" to "Ann assigned you \"Paint\"", "link" to "sau-app://task/t1")
        assertEquals("New task", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Ann assigned you \"Paint\"", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun tappingAPushedNotificationMarksItReadAndOpensItsLink() {
        runBlocking(Dispatchers.IO) {
            graph.database.notificationDao().saveUsers(arrayListOf<Any>(NotificationEntity("N1", 0L, "p1", "t1", "Ann assigned you \"Paint\"", null, false)))
        }
        val posted = push("title" to "New task", "body" to "Ann assigned you \"Paint\"", "link" to "sau-app://task/t1", "notificationId" to "N1")
        posted.contentIntent.send()
        // The receiver marks it read, then logs the change.
        assertEquals("UPDATE", AppStart.waitFor { row(graph.diffsDatabase, "SELECT action FROM NotificationDataDiffs WHERE notificationId = ?", "N1") })
        assertEquals("1", row(graph.database, "SELECT isRead FROM Notifications WHERE notificationId = ?", "N1"))
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "sau-app://task/t1", opened.action to opened.dataString)
    }

    /** The texts of a view and the views inside it. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theWidgetListsTodaysTaskAndTickingItMarksItDone() {
        // Robolectric's framework clock has its own start; on a device it is the wall clock the app reads.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        signedIn("widget@example.com", "Home", "Water plants", today = true)
        val taskId = row(graph.database, "SELECT taskId FROM ProjectTasks WHERE name = ?", "Water plants")!!

        // The launcher places the widget: the manifest's provider gets the update broadcast.
        val widgets = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, TasksWidgetProvider::class.java)
        shadowOf(widgets).setAllowedToBindAppWidgets(true)
        widgets.bindAppWidgetIdIfAllowed(7, provider)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        AppStart.settle(300)
        val list = shadowOf(widgets).getViewFor(7).findViewById<ListView>(R.id.todayTasks)

        // The launcher fills the list from the widget's service, marking each row a collection item.
        val rows = Robolectric.buildService(TodayTaskWidgetService::class.java).create().get().onGetViewFactory(Intent())
        runBlocking(Dispatchers.IO) { rows.onCreate() }
        list.adapter = object : BaseAdapter() {
            override fun getCount() = rows.count
            override fun getItem(position: Int) = position
            override fun getItemId(position: Int) = rows.getItemId(position)
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                rows.getViewAt(position).also { RemoteViews::class.java.getMethod("addFlags", Int::class.java).invoke(it, 2) }.apply(context, parent)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1200)
        assertEquals(listOf("Home", "Water plants"), texts(list).filter { it.isNotBlank() })

        list.findViewById<View>(R.id.taskIndicator).performClick()
        // The provider saves the task done, then logs the change.
        assertTrue(AppStart.waitFor { row(graph.diffsDatabase, "SELECT factDate FROM TaskDataDiffs WHERE taskId = ? AND action = 'UPDATE'", taskId) } != null)
        assertTrue(row(graph.database, "SELECT factDate FROM ProjectTasks WHERE taskId = ?", taskId) != null)
    }
}
