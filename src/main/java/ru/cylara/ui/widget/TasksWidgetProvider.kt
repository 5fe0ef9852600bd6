/*
 * Drives a two-tab home-screen widget that lists today's and expired tasks. onUpdate builds one
 * RemoteViews per widget id: each tab header gets a broadcast back to this provider, each list
 * gets a RemoteViewsService as its adapter plus a shared click template, and the stored active tab
 * decides which list is shown and which header is highlighted. onReceive injects dependencies,
 * handles tab switches and list-row clicks, then passes every broadcast to the base class, which
 * routes update broadcasts to onUpdate. The two paths share the tab choice only through
 * appPreferences.taskWidgetActiveTab.
 */
package ru.cylara.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import datasource.CommentRemoteSource
import app.di2.AppInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.preferences.AppPreferences
import app.files.StatusRepository
import ru.cylara.R
import ru.cylara.ui.MainActivity
import usecase.ChangeProjectTaskUseCase
import usecase.GetProjectTaskUseCase
import usecases.NotificationRepository
import util.hasRepeatType
import util.now
import util.withUpdatedDates
import javax.inject.Inject

class TasksWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var taskRepository: StatusRepository

    @Inject
    lateinit var getProjectTaskUseCase: GetProjectTaskUseCase

    @Inject
    lateinit var changeProjectTaskUseCase: ChangeProjectTaskUseCase

    /**
     * Receives the task both before and after a completion toggle from the widget.
     */
    @Inject
    lateinit var saveTaskDiffUseCase: CommentRemoteSource

    /**
     * Its updateWidgets() is called after each tab switch, once the new tab has been stored.
     */
    @Inject
    lateinit var updateWidgetUseCase: NotificationRepository

    /**
     * These action strings are set on the header intents in onUpdate and matched in onReceive, so
     * each pair must stay identical.
     */
    private val EXPIRED_TASK_ACTION: String = "EXPIRED_TASK_ACTION"
    private val TODAY_TASK_ACTION: String = "TODAY_TASK_ACTION"
    /**
     * Guards against injecting a second time if the same instance handles more than one broadcast.
     */
    private var injected = false

    /**
     * Injection has to happen before super.onReceive, because the onUpdate it dispatches to reads
     * appPreferences.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (!injected) {
            AppInjector.instance.inject(this)
            injected = true
        }

        if (intent.action == EXPIRED_TASK_ACTION) {
            // 1 selects the expired tab. onUpdate treats any value other than 0 as expired.
            appPreferences.taskWidgetActiveTab = 1
            updateWidgetUseCase.updateWidgets()
        } else if (intent.action == TODAY_TASK_ACTION) {
            appPreferences.taskWidgetActiveTab = 0
            updateWidgetUseCase.updateWidgets()
        } else if (intent.action == "LIST_VIEW_ACTION") {
            // The row's fill-in intent supplies TASK_TYPE, and a row without it falls back to 0,
            // the today tab. No widget refresh is requested in this branch.
            appPreferences.taskWidgetActiveTab = intent.getIntExtra("TASK_TYPE", 0)

            // A missing or unknown LIST_ACTION does nothing beyond storing the tab above.
            when (intent.getStringExtra("LIST_ACTION")) {
                "OPEN_ACTIVITY" -> {
                    val startActivityIntent = Intent(context, MainActivity::class.java).apply {
                        // A receiver context is not an activity, so the activity must start in a
                        // new task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(startActivityIntent)
                }
                "TASK_BODY_CLICKED" -> {
                    // If the task id is missing, the method returns at once, which also skips
                    // super.onReceive.
                    val taskId = intent.getStringExtra("EXTRA_TASK_ID") ?: return
                    val deepLink = "sau-app://task/$taskId"
                    val startActivityIntent = Intent(context, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse(deepLink)
                    }
                    context.startActivity(startActivityIntent)
                }
                "TASK_INDICATOR_CLICKED" -> {
                    val taskId = intent.getStringExtra("EXTRA_TASK_ID") ?: return
                    // If the extra is absent, it counts as false.
                    val wasCompleted = intent.getBooleanExtra("WAS_COMPLETED", false)
                    // GlobalScope lets the write outlive onReceive. Nothing waits for it or ties
                    // it to a lifecycle.
                    GlobalScope.launch {
                        withContext(Dispatchers.IO) {
                            // If the task can't be found, the coroutine ends without saving or
                            // posting anything.
                            val oldTask = getProjectTaskUseCase.execute(taskId) ?: return@withContext
                            val hasRepeatType = hasRepeatType(oldTask)
                            val newTask = oldTask.withUpdatedDates(
                                isCompleted = wasCompleted,
                                hasRepeatType,
                                now()
                            )
                            // The task is saved first, and then postComment gets both versions to
                            // describe the change.
                            changeProjectTaskUseCase.execute(newTask)

                            saveTaskDiffUseCase.postComment(oldTask, newTask)

                        }
                    }
                }
            }
        }

        // Standard widget broadcasts, such as updates, reach onUpdate through this call. Custom
        // actions also pass through here.
        super.onReceive(context, intent)
    }

    /**
     * Rebuilds the full view for each widget id rather than patching the previous one.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val expiredIntent = Intent(context, TasksWidgetProvider::class.java).apply {
                action = EXPIRED_TASK_ACTION
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            }
            // Request code 0 is shared with the today intent. The different actions keep the two
            // PendingIntents distinct.
            val expiredPendingIntent = PendingIntent.getBroadcast(context, 0, expiredIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val todayIntent = Intent(context, TasksWidgetProvider::class.java).apply {
                action = TODAY_TASK_ACTION
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
            }
            val todayPendingIntent = PendingIntent.getBroadcast(context, 0, todayIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // Each list gets its own service, and the widget id extra is attached to that
            // service's intent.
            val todayServiceIntent = Intent(context, TodayTaskWidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            val expiredServiceIntent = Intent(context, ExpiredTaskWidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            val listActionIntent = Intent(context, TasksWidgetProvider::class.java).apply {
                action = "LIST_VIEW_ACTION"
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Makes the intent distinct per widget, since the request code is shared
                data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
            }
            // On Android 12 and later the template must be mutable so that row fill-in intents can
            // merge in the extras onReceive reads. Earlier versions allow this by default.
            val listActionPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(context, 0, listActionIntent,PendingIntent.FLAG_UPDATE_CURRENT
                        or PendingIntent.FLAG_MUTABLE)
            } else {
                PendingIntent.getBroadcast(context, 0, listActionIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }

            // Both lists use one template, so a click tells the tabs apart only by its TASK_TYPE
            // extra.
            val views = RemoteViews(context.packageName, R.layout.widget_tasks).apply {
                setOnClickPendingIntent(R.id.todayTask, todayPendingIntent)
                setRemoteAdapter(R.id.todayTasks, todayServiceIntent)
                setPendingIntentTemplate(R.id.todayTasks, listActionPendingIntent)

                setOnClickPendingIntent(R.id.expiredTask, expiredPendingIntent)
                setRemoteAdapter(R.id.expiredTasks, expiredServiceIntent)
                setPendingIntentTemplate(R.id.expiredTasks, listActionPendingIntent)
            }

            // A stored 0 shows today. Any other value, not only 1, shows expired.
            if (appPreferences.taskWidgetActiveTab == 0) {
                // Only the visible list is asked to reload its data.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.todayTasks)

                views.setTextColor(R.id.todayTask, ContextCompat.getColor(context, R.color.toolbarIconNormal))
                views.setTextColor(
                    R.id.expiredTask,
                    ContextCompat.getColor(context, R.color.toolbarIconDisabled)
                )
                // The bottom compound drawable underlines the active header, and the zeros leave
                // the other three sides empty.
                views.setTextViewCompoundDrawables(R.id.todayTask, 0, 0, 0, R.drawable.line_selected)
                views.setTextViewCompoundDrawables(R.id.expiredTask, 0, 0, 0, R.drawable.line_default)
                views.setViewVisibility(R.id.todayTasks, View.VISIBLE)
                views.setViewVisibility(R.id.expiredTasks, View.GONE)

            } else {
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.expiredTasks)

                views.setTextColor(R.id.expiredTask, ContextCompat.getColor(context, R.color.toolbarIconNormal))
                views.setTextColor(R.id.todayTask, ContextCompat.getColor(context, R.color.toolbarIconDisabled))

                views.setTextViewCompoundDrawables(R.id.todayTask, 0, 0, 0, R.drawable.line_default)
                views.setTextViewCompoundDrawables(R.id.expiredTask, 0, 0, 0, R.drawable.line_selected)
                views.setViewVisibility(R.id.todayTasks, View.GONE)
                views.setViewVisibility(R.id.expiredTasks, View.VISIBLE)
            }
            
            // The complete views replace this widget's previous layout.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
