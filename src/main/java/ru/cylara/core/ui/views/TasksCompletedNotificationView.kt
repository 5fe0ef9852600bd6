/*
 * A raised text banner with a check icon, styled entirely in code, that show makes visible for
 * three seconds with a given message. Until show sets a message, it shows the task_added text.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import ru.cylara.R
import util.dpToPxFloat as dpToFloatPx
import util.dpToPxFloat

class TasksCompletedNotificationView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    init {
        inflate(context, R.layout.view_task_added_notification, null)

        setBackgroundResource(R.drawable.bg_tasks_completed_notification_view)
        // Padding is 16dp on the left and right and 12dp on the top and bottom, truncated to whole
        // pixels.
        setPadding(
            dpToPxFloat(dp = 16).toInt(),
            dpToPxFloat(dp = 12).toInt(),
            dpToPxFloat(dp = 16).toInt(),
            dpToPxFloat(dp = 12).toInt()
        )
        text = context.getString(R.string.task_added)
        setTextColor(ContextCompat.getColor(context, R.color.text_primary_inverted))
        gravity = Gravity.CENTER_VERTICAL

        val checkIcon = ContextCompat.getDrawable(context, R.drawable.ic_check)
        checkIcon?.setTint(ContextCompat.getColor(context, R.color.text_primary_inverted))

        // The check icon is tinted to match the text color, drawn at the start, and kept 16dp from
        // the text.
        setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null)
        compoundDrawablePadding = dpToFloatPx(dp = 16).toInt()

        // BOUNDS makes the 4dp elevation shadow follow the view's rectangle rather than the
        // background drawable's shape.
        outlineProvider = ViewOutlineProvider.BOUNDS
        elevation = dpToPxFloat(dp = 4)
    }

    /**
     * Shows the completeness message for three seconds, then hides the view again. completed (the
     * other screens' cue for their animation) changes nothing here: this view has no animation.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun show(message: String, completed: Boolean) {
        text = message
        isVisible = true
        // If the calling coroutine is cancelled during this delay, the next line never runs and
        // the view stays visible. If show is called again within three seconds, the earlier call's
        // timer can hide the new message early.
        delay(3000L)
        isVisible = false
    }
}
