package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row shown for a calendar day without tasks (item_empty_calendar_task, nothing to bind). */
class EmptyCalendarTaskViewHolder(view: View) : RecyclerView.ViewHolder(view)
