/*
 * Feeds the today-task collection widget. It has the same lifecycle as the expired adapter:
 * injection in onCreate, then a blocking repository load on every refresh, then one RemoteViews
 * per position. It differs in that it uses a single task layout, has no due-date text, sends
 * TASK_TYPE 0, and uses taskName as the body click target.
 */
package widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.di2.AppInjector
import app.ui.SharedHelpers
import domain.FileRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import ru.cylara.R

class TodayTaskRemoteAdapter(
    private val context: Context,
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Refilled on each refresh; after a load it holds at least one row, because an empty result
     * becomes EmptyItem.
     */
    private val items: MutableList<WidgetItem> = mutableListOf()

    @Inject
    lateinit var getTasksForWidgetUseCase: FileRepository

    override fun onCreate() {
        AppInjector.instance.inject(this)
        // Injection must come first, since updateItems reads the lateinit repository.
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
        val result = getTasksForWidgetUseCase.getTodayItems()
        // Clearing only after the fetch returns keeps the old rows if getTodayItems throws.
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
        // Each row kind maps to its own layout; EmptyItem and any unmatched kind fall to the
        // placeholder branch.
        return when (val item = items[position]) {
            is TaskItem -> {
                RemoteViews(
                    context.packageName,
                    R.layout.widget_item_today
                ).apply {
                    setTextViewText(
                        R.id.taskName,
                        item.name
                    )
                    // Passes false where the expired adapter passes true, so the two widgets may
                    // resolve different icons for the same task.
                    setInt(
                        R.id.taskIndicator,
                        "setImageResource",
                        SharedHelpers.resolveTaskIcon(
                            item,
                            false
                        )
                    )

                    // The indicator click carries WAS_COMPLETED from isDone, and TASK_TYPE 0
                    // identifies this list to the click receiver.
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
                                0
                            )
                        }
                        putExtras(bundle)
                    }

                    // A body click sends only the task id and the list type.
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
                                0
                            )
                        }
                        putExtras(bundle)
                    }

                    setOnClickFillInIntent(
                        R.id.taskIndicator,
                        intent1
                    )
                    // Here the task name acts as the body tap target; the expired layout uses
                    // taskBody instead.
                    setOnClickFillInIntent(
                        R.id.taskName,
                        intent2
                    )
                }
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
                // Placeholder with no click handler.
                RemoteViews(
                    context.packageName,
                    R.layout.widget_empty_item_today
                )
            }
        }
    }

    /**
     * Returning null lets the host use its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    /**
     * Four layouts are used (today, not-authorized, header and empty), so the host must allow four
     * view types.
     */
    override fun getViewTypeCount(): Int = 4

    /**
     * Ids equal positions, so the row at index 2 gets id 2 whatever it holds; this matches
     * hasStableIds returning false.
     */
    override fun getItemId(position: Int): Long = position.toLong()

}
