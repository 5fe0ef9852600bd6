/*
 * Sets up task table rows, once per view holder. It makes the swipe layout pull out the bottom
 * panel from the right edge. It wires the delete button and the open-row listener to the shared
 * SwipeViewBinder. It then resolves three colours from resources and registers a TaskItemBinder2
 * for the per-item binding.
 */
package app.items

import androidx.core.content.ContextCompat
import app.tasks.ui.ActionClickListener
import app.ui.bindings.TaskItemViewBinding
import app.ui.items.TaskTableItem
import com.daimajia.swipe.SwipeLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.cylara.R
import swipe.SwipeViewBinder

class TaskItemDelegate2(
    private val selectionListener: SwipeViewBinder,
    private val clickListener: TaskCallbacks,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        @Suppress("UNCHECKED_CAST")
        p1 as AdapterDelegateViewBindingViewHolder<TaskTableItem, TaskItemViewBinding>

        val binding = p1.binding
        // When this row opens, the shared binder is asked to close the others.
        binding.swipeLayout.addSwipeListener(SwipeOpenListener(selectionListener))
        binding.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, binding.bottomWrapper)
        binding.swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
        val swipeClickListener = ActionClickListener(selectionListener, this.clickListener, p1, 5)
        binding.taskDeleteButton.setOnClickListener(swipeClickListener)
        // The colours are resolved once here and reused by every later bind of this holder.
        val accentColor = ContextCompat.getColor(p1.context, R.color.contained_button_text_color_disabled)
        val defaultColor = ContextCompat.getColor(p1.context, R.color.text_primary)
        val doneColor = ContextCompat.getColor(p1.context, R.color.text_disabled)
        p1.bind(TaskItemBinder2(
            p1,
            clickListener,
            accentColor,
            defaultColor,
            doneColor,
            selectionListener
        ))
        return Unit
    }
}
