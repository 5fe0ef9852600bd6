/*
 * Holder setup for tracker task rows. It makes the row's swipe layout pull out the bottom panel
 * from the right edge and asks the swipe binder to close other rows when this one opens. It
 * resolves three text colors from resources and registers TaskTrackerItemPayloadBinder, with those
 * colors, the callback and the swipe binder, as the bind step.
 */
package app.items

import androidx.core.content.ContextCompat
import swipe.SwipeViewBinder
import app.ui.bindings.TaskTrackerItemBinding
import com.daimajia.swipe.SwipeLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.cylara.R

class ProjectTrackerSwipeDelegate(
	private val listener : SwipeViewBinder , private val callback : TaskEventListener
) : Function1<AdapterDelegateViewBindingViewHolder<*, *>, Unit> by ({
	val swipeListener = SwipeLayoutCallbackListener(listener)

	/**
	 * The colors are read from the holder's context during setup and handed to the payload binder,
	 * so they are not looked up again on each bind.
	 */
	val textColorDisabled = ContextCompat.getColor(it.context, R.color.contained_button_text_color_disabled)
	val textColorPrimary = ContextCompat.getColor(it.context, R.color.text_primary)
	val textColorLightGray = ContextCompat.getColor(it.context, R.color.text_disabled)

	with((it.binding as TaskTrackerItemBinding)){
		swipeLayout.addSwipeListener(swipeListener)
		swipeLayout.addDrag(SwipeLayout.DragEdge.Right, bottomWrapper)
		swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut)
	}
	it.bind(
		TaskTrackerItemPayloadBinder(
			item = it,
			callback = callback,
			overdueTextColor = textColorDisabled,
			enabledTextColor = textColorPrimary,
			doneTextColor = textColorLightGray,
			listener = listener
		)
	)
})
