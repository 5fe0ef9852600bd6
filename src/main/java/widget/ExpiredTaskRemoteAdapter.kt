/*
 * Feeds a home-screen collection widget with expired tasks. On each refresh it pulls rows from the
 * injected repository into items, and the host then asks for the count and for one RemoteViews per
 * position. onCreate must inject before the first load, because updateItems reads the lateinit
 * repository. Each task row gets two fill-in intents whose extras tell the click receiver which
 * part was tapped and which task it was.
 */
package widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.di2.AppInjector
import app.ui.SharedHelpers
import app.util.AppUtils
import domain.FileRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import ru.cylara.R

class ExpiredTaskRemoteAdapter(
    private val context: Context,
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Rebuilt in full on every refresh; after a load it holds at least one row.
     */
    private val items: MutableList<WidgetItem> = mutableListOf()

    @Inject
    lateinit var getTasksForWidgetUseCase: FileRepository

    override fun onCreate() {
        AppInjector.instance.inject(this)
        // runBlocking makes the suspend load finish before the callback returns, so the host reads
        // the new rows on its next getCount.
        runBlocking {
            updateItems()
        }
    }

    override fun onDataSetChanged() {
        runBlocking {
            updateItems()
        }
    }

    private suspend fun updateItems() {
        val result = getTasksForWidgetUseCase.getExpiredItems()
        // Clearing after the fetch keeps the old rows until new data arrives; if the fetch throws,
        // the old rows stay.
        items.clear()
        // A placeholder row is shown when there are no tasks
        if (result.isEmpty()) {
            items.add(EmptyItem)
        } else {
            items.addAll(result)
        }
    }

    override fun onDestroy() {

    }

    override fun getCount() = items.size

    override fun hasStableIds(): Boolean = false

    override fun getViewAt(position: Int): RemoteViews {
        return when (val item = items[position]) {
            is TaskItem -> {

                // Items with expired set use the expired_end layout and the rest use the plain
                // expired layout, so one list can mix both.
                val layout = if (item.expired) {
                    R.layout.widget_item_expired_end
                } else {
                    R.layout.widget_item_expired
                }

                val layoutB = RemoteViews(
                    context.packageName,
                    layout
                )

                layoutB.setTextViewText(
                    R.id.taskName,
                    item.name
                )

                layoutB.setInt(
                    R.id.taskIndicator,
                    "setImageResource",
                    SharedHelpers.resolveTaskIcon(
                        item,
                        true
                    )
                )

                // When toDate yields null, the date text is set to null and the date view is left
                // blank.
                val planDate = AppUtils.toDate(item.dueDate)

                layoutB.setTextViewText(
                    R.id.taskDate,
                    if (planDate != null) AppUtils.formatDate(planDate) else null
                )

                // The indicator click sends the current isDone as WAS_COMPLETED, and TASK_TYPE 1
                // marks this list; the today adapter sends 0.
                val intent1 = Intent().apply {

                    val bundle = Bundle().apply {

                        putString(
                            "LIST_ACTION",
                            "TASK_INDICATOR_CLICKED"
                        )

                        putString(
                            "EXTRA_TASK_ID",
                            item.taskId
                        )

                        putBoolean(
                            "WAS_COMPLETED",
                            item.isDone
                        )

                        putInt(
                            "TASK_TYPE",
                            1
                        )
                    }

                    putExtras(bundle)
                }

                // A body click carries only the task id and the list type, with no completion
                // flag.
                val intent2 = Intent().apply {

                    val bundle = Bundle().apply {

                        putString(
                            "LIST_ACTION",
                            "TASK_BODY_CLICKED"
                        )

                        putString(
                            "EXTRA_TASK_ID",
                            item.taskId
                        )

                        putInt(
                            "TASK_TYPE",
                            1
                        )
                    }

                    putExtras(bundle)
                }

                // Only extras are set here, because fill-in intents are merged into the
                // collection's pending-intent template.
                layoutB.setOnClickFillInIntent(
                    R.id.taskIndicator,
                    intent1
                )

                layoutB.setOnClickFillInIntent(
                    R.id.taskBody,
                    intent2
                )

                layoutB
            }

            // A tap on openApp sends LIST_ACTION OPEN_ACTIVITY with no task id.
            NotAuthorizedItem -> {
                RemoteViews(
                    context.packageName,
                    R.layout.widget_not_authorized_item
                ).apply {
                    val intent = Intent().apply {
                        val bundle = Bundle().apply {
                            putString("LIST_ACTION", "OPEN_ACTIVITY")
                        }
                        putExtras(bundle)
                    }
                    setOnClickFillInIntent(R.id.openApp, intent)
                }
            }

            is ProjectHeader -> {
                RemoteViews(
                    context.packageName,
                    R.layout.widget_item_header
                ).apply {
                    setTextViewText(R.id.header, item.projectName)
                }
            }

            else -> {
                // Reached for EmptyItem and any other row kind; this row has no click handler.
                RemoteViews(
                    context.packageName,
                    R.layout.widget_empty_item_expired
                )
            }
        }
    }

    /**
     * Returning null lets the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    /**
     * Five distinct layouts are used above (expired_end, expired, not-authorized, header and
     * empty), so the host must allow five view types.
     */
    override fun getViewTypeCount(): Int = 5

    override fun getItemId(position: Int): Long {
        // TaskItem and ProjectHeader do not override hashCode, so these ids follow object identity
        // and change whenever a refresh creates new objects.
        return items[position].hashCode().toLong()
    }

}
