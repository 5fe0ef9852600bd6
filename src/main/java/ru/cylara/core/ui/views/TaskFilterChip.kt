package ru.cylara.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.PopupMenu
import app.tasks.ui.ActiveTasksFilterItemsProvider
import app.tasks.ui.DeadlineFilterItemsProvider
import app.tasks.ui.FilterItem
import app.tasks.ui.MyTasksFilterItemsProvider
import app.tasks.ui.ResetFilterItemProvider
import com.google.android.material.chip.Chip
import data.model.TaskFilterDTO.TaskFilterOption
import data.model.TaskFilterDTO.TaskFilterOption.AssigneeFilterOption
import data.model.TaskFilterDTO.TaskFilterOption.CompletenessOption
import data.model.TaskFilterDTO.TaskFilterOption.DeadlineOption
import ru.cylara.R

/**
 * One chip of TasksFilterView. Its filterGroup attribute picks the choices it offers (the filter
 * item providers of app.tasks.ui); a click lists them and reports the chosen one's option to
 * [callback]. The reset chip offers its one item: a click reports null.
 */
class TaskFilterChip(context: Context, attrs: AttributeSet?) : Chip(context, attrs) {

    /** The chip's title from the layout, shown while no option is chosen. */
    private val defaultTitle: CharSequence? = text

    private val items: List<FilterItem>

    /** The option shown as chosen; null shows the chip's own title, unchecked. */
    var filter: TaskFilterOption? = null
        set(value) {
            field = value
            isChecked = value != null
            text = value?.let { items.firstOrNull { item -> OPTIONS[item.menuResId] == it }?.title } ?: defaultTitle
        }

    var callback: ((TaskFilterOption?) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TaskFilterChip, 0, 0)
        items = when (typedArray.getInt(R.styleable.TaskFilterChip_filterGroup, 0)) {
            1 -> ActiveTasksFilterItemsProvider(context)()
            2 -> DeadlineFilterItemsProvider(context)()
            3 -> MyTasksFilterItemsProvider(context)()
            else -> ResetFilterItemProvider(context)()
        }
        typedArray.recycle()
        isCheckable = true
        setOnClickListener {
            // The checked state follows the filter, not the click.
            isChecked = filter != null
            val single = items.singleOrNull()
            if (single != null) {
                callback?.invoke(OPTIONS[single.menuResId])
            } else {
                val popup = PopupMenu(context, this)
                items.forEachIndexed { index, item -> popup.menu.add(0, item.menuResId, index, item.title) }
                popup.setOnMenuItemClickListener { menuItem ->
                    callback?.invoke(OPTIONS[menuItem.itemId])
                    true
                }
                popup.show()
            }
        }
    }

    /** Shows no option chosen. */
    fun reset() {
        filter = null
    }

    private companion object {
        /**
         * The option each menu item stands for, as TaskFilterImpl filters them: done tasks have a
         * fact date (ActiveOption), active ones neither a fact date nor a past plan date
         * (CompletedOption), not completed ones a past plan date and no fact date
         * (AllCompletenessOption); OverdueOption keeps today's tasks, TodayOption the next 7 days.
         * The reset item stands for no option.
         */
        val OPTIONS: Map<Int, TaskFilterOption> = mapOf(
            R.id.activeTasks to CompletenessOption.CompletedOption,
            R.id.doneTasks to CompletenessOption.ActiveOption,
            R.id.noncompletedTasks to CompletenessOption.AllCompletenessOption,
            R.id.withoutDeadlineTasks to DeadlineOption.NoDeadlineOption,
            R.id.todayTasks to DeadlineOption.OverdueOption,
            R.id.weekTasks to DeadlineOption.TodayOption,
            R.id.myTasks to AssigneeFilterOption.AssigneeMeOption,
            R.id.notMyTasks to AssigneeFilterOption.AssigneeAnyOption,
        )
    }
}
