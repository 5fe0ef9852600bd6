/*
 * A rounded pill that shows a task's planned date as a label with an optional icon, coloured by
 * plan state. Its setters apply their effects at once and read the other properties at that
 * moment. So tomorrow and location must be set before dateLabel, and done before state, or the
 * view shows stale values until the setter runs again. init inflates the layout, styles the pill
 * and, when XML attributes are given, sets the initial state from them.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cylara.R
import ru.cylara.core.ui.databinding.ViewTaskDateBinding
import styleattrs.ComparisonUtils
import app.util.AppUtils
import viewsupport.TaskLocation
import viewsupport.TaskPlanState

class TaskPlanDateView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0) {

    private val tomorrowLabel: String = context.getString(
        R.string.plan_date_tomorrow_label,
    )

    private val noDeadlineLabel: String = context.getString(
        R.string.plan_date_no_deadline_label,
    )

    private val secondaryColor = ContextCompat.getColor(context, R.color.secondary)
    private val errorColor = ContextCompat.getColor(context, R.color.colorError)
    private val disabledColor = ContextCompat.getColor(context, R.color.disabled)

    private val binding: ViewTaskDateBinding by viewBinding(ViewTaskDateBinding::bind)

    /**
     * Assigning any value, even the same one, recomputes the text, margin and visibility.
     */
    var dateLabel: String? = null
        set(v) {
            var dateLabel: String? = null
            with(binding) {
                field = v
                // The label is made visible first, so an earlier hide is undone before the new
                // value is checked.
                label.isVisible = true
                // Null and "" are treated alike. In details they show the no-deadline text with an
                // 8dp start margin; elsewhere they hide the label completely.
                dateLabel = if (field.isNullOrEmpty()) {
                    if (location == TaskLocation.DETAILS) {
                        setStartLabelMargin(8)
                        noDeadlineLabel
                    } else {
                        setStartLabelMargin(0)
                        label.isGone = true
                        null
                    }
                } else {
                    // The tomorrow suffix only appears in details: a label "X" becomes "X
                    // (tomorrow label)", while in the list it stays "X".
                    if (tomorrow && location == TaskLocation.DETAILS) {
                        setStartLabelMargin(0)
                        "${field} ($tomorrowLabel)"
                    } else {
                        setStartLabelMargin(0)
                        field
                    }
                }
                label.text = dateLabel
            }
        }

    var tomorrow = false

    var location: TaskLocation = TaskLocation.LIST

    /**
     * Without XML attributes this setter never runs in init, so the icon and label keep the
     * layout's own look until a state is assigned.
     */
    var state: TaskPlanState = TaskPlanState.DEFAULT
        set(value) {
            with(binding) {
                field = value

                when (field) {
                    // The default and overdue states hide the icon; only the label colour tells
                    // them apart, secondary for default and error for overdue.
                    TaskPlanState.DEFAULT -> {
                        icon.isVisible = false
                        label.setTextColor(secondaryColor)
                    }
                    TaskPlanState.COMPLETED -> {
                        icon.isVisible = true
                        icon.setColorFilter(secondaryColor)
                        label.setTextColor(secondaryColor)
                    }
                    TaskPlanState.PLANNED -> {
                        icon.isVisible = true
                        icon.setColorFilter(secondaryColor)
                        label.setTextColor(secondaryColor)
                    }
                    TaskPlanState.OVERDUE -> {
                        icon.isVisible = false
                        label.setTextColor(errorColor)
                    }
                }
            }
            // Done overrides any state colour with the disabled colour, and it also tints the icon
            // even when the icon is hidden.
            if (done) {
                binding.label.setTextColor(disabledColor)
                binding.icon.setColorFilter(disabledColor)
            }
        }

    var done = false

    init {
        inflate(context, R.layout.view_task_date, this)
        val pd = AppUtils.dpToPxFloat(12).toInt()
        setPadding(pd, 0, pd, 0)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_corner_16dp)

        attrs?.let {
            val a: TypedArray = context.obtainStyledAttributes(
                attrs,
                ComparisonUtils.taskPlanDateAttrs,
                0,
                0,
            )
            // The integer attribute is used as an ordinal of TaskPlanState, and a missing
            // attribute reads as 0. A value at or beyond the number of constants throws.
            state = TaskPlanState.values()[a.getInteger(0, 0)]
            // The TypedArray is recycled right after its single read.
            a.recycle()
        }
    }

    /**
     * The margin is given in dp and converted to pixels. The params are assigned back and a layout
     * is requested so the new margin takes effect.
     */
    private fun setStartLabelMargin(margin: Int) = with(binding) {
        val params = label.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = AppUtils.dpToPxFloat(margin).toInt()
        label.layoutParams = params
        label.requestLayout()
    }
}
