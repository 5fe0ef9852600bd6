/*
 * Adapter delegate for the empty-calendar placeholder row. It is matched by layout resource, and
 * it inflates the placeholder and sizes it to fill most of the list height. Binding does nothing
 * because the row shows no item data.
 */
package app.items

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.EmptyCalendarTaskViewHolder
import ui.tasks.delegates.EmptyCalendarTaskLayout
import app.views.ListItem
import ru.cylara.R

class EmptyCalendarTaskDelegate : BaseAdapterDelegate<EmptyCalendarTaskLayout, ListItem, EmptyCalendarTaskViewHolder>() {
	override fun onCreateViewHolder(parent: RecyclerView): EmptyCalendarTaskViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty_calendar_task, parent, false)
		// Width matches the parent. Height is the parent's measured height less the pixel value of
		// 72 dp. Before the parent is measured its measuredHeight is 0, which gives a negative
		// height.
		view.layoutParams = ConstraintLayout.LayoutParams(
			ConstraintLayout.LayoutParams.MATCH_PARENT,
			parent.measuredHeight - 72.dpToPxFloat().toInt()
		)

		return EmptyCalendarTaskViewHolder(view)
	}

	override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
		return item.layoutRes == R.layout.item_empty_calendar_task
	}

	override fun onBindViewHolder(
		item: EmptyCalendarTaskLayout,
		holder: EmptyCalendarTaskViewHolder,
		payloads: MutableList<Any>
	) {
	}
}
