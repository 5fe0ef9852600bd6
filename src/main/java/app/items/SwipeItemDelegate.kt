/*
 * Holder setup for task rows that use TaskItemBinding2. It lets the swipe layout pull out the
 * bottom panel from the right, and when a row opens it calls the binder's closeOthers through
 * SwipeLayoutListener. It registers TaskItemPayloadBinder as the bind step, with the action
 * listener, the swipe binder and three resource colors.
 */
package app.items

import androidx.core.content.ContextCompat
import swipe.SwipeViewBinder
import app.ui.bindings.TaskItemBinding2
import com.daimajia.swipe.SwipeLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.cylara.R

// зависит от TaskItemPayloadBinder

class SwipeItemDelegate(
	private val listener : SwipeViewBinder ,
	private val actions : TaskActionListener
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit by ({
	val swipeListener = SwipeLayoutListener(listener)
	with((it.binding as TaskItemBinding2)){
		swipeLayout.addSwipeListener(swipeListener)
		swipeLayout.addDrag(SwipeLayout.DragEdge.Right, bottomWrapper)
		swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut)
	}
	/**
	 * The disabled-button color becomes the overdue text color, the primary color the enabled text
	 * color, and the disabled text color the done text color.
	 */
	val textColorDisabled = ContextCompat.getColor(it.context, R.color.contained_button_text_color_disabled)
	val textColorPrimary = ContextCompat.getColor(it.context, R.color.text_primary)
	val textColorLightGray = ContextCompat.getColor(it.context, R.color.text_disabled)

	it.bind(
		TaskItemPayloadBinder(
			item = it,
			actions = actions,
			callback = listener,
			overdueTextColor = textColorDisabled,
			enabledTextColor = textColorPrimary,
			doneTextColor = textColorLightGray
		)
	)
})
