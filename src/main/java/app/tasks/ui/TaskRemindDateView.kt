package app.tasks.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.cylara.R
import app.util.AppUtils

/** Where a plan date is shown (the task list or the task's details screen). */
typealias PlanDateLocation = viewsupport.TaskLocation

/**
 * One chip of a task's reminder on the task screen: the reminder's date or its time, with an icon
 * in front. A tap runs the given action (pick another date or time).
 */
object TaskRemindDateView {
    fun create(
        context: Context,
        text: String,
        @DrawableRes iconRes: Int,
        marginStartDp: Int,
        onClick: () -> Unit,
    ): View = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(ContextCompat.getColor(context, R.color.text_primary))
        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        compoundDrawablePadding = AppUtils.dpToPxFloat(4).toInt()
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply { marginStart = AppUtils.dpToPxFloat(marginStartDp).toInt() }
        setOnClickListener { onClick() }
    }
}
