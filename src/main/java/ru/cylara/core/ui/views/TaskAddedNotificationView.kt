/*
 * A self-styled text view used as a short toast-like banner showing that a task was added. init
 * sets its padding, inverted text colour, a leading icon tinted the same colour, and a shadow.
 * showTaskAddedNotification shows the text and starts a coroutine that hides it again, keeping
 * only one pending hide in hideJob.
 */
package ru.cylara.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.cylara.R
import app.util.AppUtils

class TaskAddedNotificationView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    init {
        inflate(context, R.layout.view_task_added_notification, null)
        setBackgroundResource(R.drawable.bg_notification_view)
        setPadding(
            AppUtils.dpToPxFloat(16).toInt(),
            AppUtils.dpToPxFloat(12).toInt(),
            AppUtils.dpToPxFloat(16).toInt(), AppUtils.dpToPxFloat(12).toInt(),
        )
        setTextColor(ContextCompat.getColor(context, R.color.text_primary_inverted))
        gravity = Gravity.CENTER_VERTICAL
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_task_added)
        // The icon takes the text colour so the two match on the inverted background.
        drawable?.let {
            it.setTint(ContextCompat.getColor(context, R.color.text_primary_inverted))
        }
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        setCompoundDrawablePadding(AppUtils.dpToFloatPx(16).toInt())
        // BOUNDS makes the elevation shadow follow the view's rectangle.
        outlineProvider = ViewOutlineProvider.BOUNDS
        elevation = AppUtils.dpToPxFloat(4)
    }

    /**
     * Shows [title] for a moment and hides it again; the pause runs in [scope], so it ends with
     * the screen's view.
     */
    fun showTaskAddedNotification(title: String, scope: CoroutineScope) {
        text = title
        visibility = VISIBLE
        // Cancelling the earlier job restarts the timer: calls at 0 ms and 1500 ms hide the view
        // at 3500 ms, not at 2000 ms.
        hideJob?.cancel()
        hideJob = scope.launch {
            delay(SHOW_DURATION_MS)
            visibility = GONE
        }
    }

    /**
     * Stays null until the first show, so the first cancel does nothing.
     */
    private var hideJob: Job? = null

    private companion object {
        const val SHOW_DURATION_MS = 2000L
    }
}
