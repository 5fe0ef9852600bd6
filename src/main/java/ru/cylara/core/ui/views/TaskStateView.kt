/*
 * Shows a task's status as a checkbox mark. Assigning state sets the checked flag, the mark
 * drawable and its tint together, using colors and icons resolved once when the view is built.
 * Each handled state overwrites all three, so earlier assignments never leak into the result. The
 * init block fixes the view to a 24dp mark plus its padding.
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

class TaskStateView(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs, 0) {

    /**
     * These are resolved once per view, and the tints below reuse these ints instead of looking
     * them up on each state change.
     */
    private val errorColor = ContextCompat.getColor(context, R.color.colorError)
    private val secondaryColor = ContextCompat.getColor(context, R.color.secondary)
    private val greenColor = ContextCompat.getColor(context, R.color.colorGreen)
    private val greenDisabledColor = ContextCompat.getColor(context, R.color.colorGreenDisabled)

    private val doneIcon = ContextCompat.getDrawable(context, R.drawable.ic_tasks_done)
    private val simpleIcon = ContextCompat.getDrawable(context, R.drawable.ic_task_simple)
    private val undoneBackgroundIcon = ContextCompat.getDrawable(
        context, R.drawable.ic_task_state_undone_background
    )
    private val doneAfterFactDateIcon = ContextCompat.getDrawable(
        context, R.drawable.ic_done_after_fact_date
    )
    private val undoneExpiredIcon = ContextCompat.getDrawable(
        context, R.drawable.ic_task_state_undone_expired
    )

    /**
     * The initializer stores NORMAL without running the setter, so until state is first assigned
     * the view shows the checkbox's default mark, not simpleIcon.
     */
    var state = ItemState.NORMAL
        set(value) {
            // The value is stored before the when, so state reads back the new value even for
            // states the else branch ignores.
            field = value

            when (value) {
                ItemState.NORMAL -> {
                    isChecked = false
                    buttonDrawable = simpleIcon
                    // valueOf builds a one-color list, so pressed or checked states do not change
                    // the tint.
                    buttonTintList = ColorStateList.valueOf(secondaryColor)
                }
                ItemState.UNDONE -> {
                    isChecked = false
                    buttonDrawable = simpleIcon
                    buttonTintList = ColorStateList.valueOf(errorColor)
                }
                ItemState.DONE -> {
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
                    // A null tint removes any tint, so the icon draws in its own colors.
                    buttonTintList = null
                }
                ItemState.DISABLED_UNDONE_BACKGROUND -> {
                    isChecked = false
                    buttonDrawable = undoneBackgroundIcon
                    buttonTintList = null
                }
                ItemState.DONE_BEFORE_FACT_DATE -> {
                    // This state is shown unchecked, with doneAfterFactDateIcon as its mark.
                    isChecked = false
                    buttonDrawable = doneAfterFactDateIcon
                    buttonTintList = null
                }
                // The other states leave the mark as it is.
                else -> Unit
            }
        }

    init {
        // TextView's width and height setters fix the size in pixels, so the padding is read once
        // here and later padding changes do not resize the view.
        width = dpToPxFloat(24).toInt() + paddingLeft + paddingRight
        height = dpToPxFloat(24).toInt() + paddingTop + paddingBottom
    }

}
