/*
 * Shows a task's status as a smaller checkbox mark. It matches TaskStateView state for state, but
 * loads the zoomed drawables and sizes itself to a 12dp mark plus padding. Assigning state sets
 * the checked flag, the mark drawable and its tint together, and each handled state overwrites all
 * three.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import ru.cylara.R
import app.tasks.ui.ItemState
import util.dpToPxFloat

class TaskStateViewZoomed(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs, 0) {

    /**
     * These are resolved once per view, so a state change only wraps an existing color int.
     */
    private val errorColor = ContextCompat.getColor(context, R.color.colorError)
    private val secondaryColor = ContextCompat.getColor(context, R.color.secondary)
    private val greenColor = ContextCompat.getColor(context, R.color.colorGreen)
    private val greenDisabledColor = ContextCompat.getColor(context, R.color.colorGreenDisabled)

    private val doneIcon = ContextCompat.getDrawable(context, R.drawable.ic_tasks_done_zoomed)
    private val simpleIcon = ContextCompat.getDrawable(context, R.drawable.ic_task_simple_zoomed)
    private val undoneBackgroundIcon = ContextCompat.getDrawable(
        context, R.drawable.ic_task_state_undone_background_zoomed
    )
    private val doneAfterFactDateIcon = ContextCompat.getDrawable(
        context, R.drawable.ic_done_after_fact_date_zoomed
    )
    private val undoneExpiredIcon = ContextCompat.getDrawable(
        context, R.drawable.ic_task_state_undone_expired_zoomed
    )

    /**
     * The initializer stores NORMAL without running the setter, so the default checkbox mark shows
     * until state is first assigned.
     */
    var state = ItemState.NORMAL
        set(value) {
            // The value is stored first, so state reads back what was assigned even when the else
            // branch changes nothing.
            field = value

            when (value) {
                ItemState.NORMAL -> {
                    isChecked = false
                    buttonDrawable = simpleIcon
                    buttonTintList = ColorStateList.valueOf(secondaryColor)
                }
                ItemState.UNDONE -> {
                    isChecked = false
                    buttonDrawable = simpleIcon
                    buttonTintList = ColorStateList.valueOf(errorColor)
                }
                ItemState.DONE -> {
                    // Setting isChecked in code fires any OnCheckedChangeListener on this view
                    // when the value changes, as a tap would.
                    isChecked = true
                    buttonDrawable = doneIcon
                    buttonTintList = ColorStateList.valueOf(greenColor)
                }
                ItemState.DISABLED_UNDONE -> {
                    isChecked = false
                    buttonDrawable = simpleIcon
                    buttonTintList = ColorStateList.valueOf(greenDisabledColor)
                }
                ItemState.DISABLED_DONE -> {
                    isChecked = true
                    buttonDrawable = doneIcon
                    buttonTintList = ColorStateList.valueOf(greenDisabledColor)
                }
                ItemState.DISABLED_UNDONE_EXPIRED -> {
                    isChecked = false
                    buttonDrawable = undoneExpiredIcon
                    // A null tint lets the expired icon draw in its own colors.
                    buttonTintList = null
                }
                ItemState.DISABLED_UNDONE_BACKGROUND -> {
                    isChecked = false
                    buttonDrawable = undoneBackgroundIcon
                    buttonTintList = null
                }
                ItemState.DONE_BEFORE_FACT_DATE -> {
                    isChecked = false
                    buttonDrawable = doneAfterFactDateIcon
                    buttonTintList = null
                }
                // The other states leave the mark as it is.
                else -> Unit
            }
        }

    init {
        // The size is fixed once in pixels: with 4dp of padding on each side, the view is 12dp +
        // 8dp = 20dp wide.
        width = dpToPxFloat(12).toInt() + paddingLeft + paddingRight
        height = dpToPxFloat(12).toInt() + paddingTop + paddingBottom
    }

}
