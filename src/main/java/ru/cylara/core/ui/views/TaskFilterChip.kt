package ru.cylara.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.PopupMenu
import com.google.android.material.chip.Chip
import data.model.TaskFilterDTO.TaskFilterOption
import data.model.TaskFilterDTO.TaskFilterOption.AssigneeFilterOption
import data.model.TaskFilterDTO.TaskFilterOption.CompletenessOption
import data.model.TaskFilterDTO.TaskFilterOption.DeadlineOption
import ru.cylara.R

/**
 * One chip of TasksFilterView. Its filterGroup attribute picks the options it offers; a click
 * lists them and reports the chosen one to [callback]. The reset chip offers none: a click
 * reports null.
 */
class TaskFilterChip(context: Context, attrs: AttributeSet?) : Chip(context, attrs) {

    /** The chip's title from the layout, shown while no option is chosen. */
    private val defaultTitle: CharSequence? = text

    private val options: List<Pair<TaskFilterOption, Int>>

    /** The option shown as chosen; null shows the chip's own title, unchecked. */
    var filter: TaskFilterOption? = null
        set(value) {
            field = value
            isChecked = value != null
            text = options.firstOrNull { it.first == value }?.let { context.getString(it.second) }
                ?: defaultTitle
        }

    var callback: ((TaskFilterOption?) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TaskFilterChip, 0, 0)
        options = when (typedArray.getInt(R.styleable.TaskFilterChip_filterGroup, 0)) {
            1 -> listOf(
                CompletenessOption.AllCompletenessOption to R.string.filter_option_all,
                CompletenessOption.ActiveOption to R.string.filter_option_active,
                CompletenessOption.CompletedOption to R.string.filter_option_completed,
            )
            2 -> listOf(
                DeadlineOption.TodayOption to R.string.filter_option_today,
                DeadlineOption.OverdueOption to R.string.filter_option_overdue,
                DeadlineOption.NoDeadlineOption to R.string.filter_option_no_deadline,
            )
            3 -> listOf(
                AssigneeFilterOption.AssigneeMeOption to R.string.filter_option_me,
                AssigneeFilterOption.AssigneeAnyOption to R.string.filter_option_any,
            )
            else -> emptyList()
        }
        typedArray.recycle()
        isCheckable = true
        setOnClickListener {
            // The checked state follows the filter, not the click.
            isChecked = filter != null
            if (options.isEmpty()) {
                callback?.invoke(null)
            } else {
                val popup = PopupMenu(context, this)
                options.forEachIndexed { index, option -> popup.menu.add(0, index, index, option.second) }
                popup.setOnMenuItemClickListener { item ->
                    callback?.invoke(options[item.itemId].first)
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
}
