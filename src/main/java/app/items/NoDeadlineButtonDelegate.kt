/*
 * Sets up the holder for the no-deadline button row. It finds the button in the holder's item view
 * and wraps it, with the root layout, in a SwitchableBinding. It then registers a
 * DeadlineButtonUpdater, carrying the context and click listener, as the holder's bind callback.
 */
package app.items

import android.content.Context
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.ui.bindings.SwitchableBinding
import app.ui.items.ShowNoDeadlineTasksItem
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ru.cylara.R

class NoDeadlineButtonDelegate(
    private val context: Context,
    private val clickListener: ClickListener,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        p1 as AdapterDelegateViewHolder<*>
        val itemView = p1.itemView
        val button = ViewBindings.findChildViewById<MaterialButton>(itemView, R.id.showNoDeadlineButton)
        // A missing button throws NullPointerException naming the resource ID, in the way a
        // generated binding does.
        if (button == null) {
            val resourceName = itemView.resources.getResourceName(R.id.showNoDeadlineButton)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = SwitchableBinding(2, button, itemView as LinearLayout)
        p1.bind(DeadlineButtonUpdater(
            binding,
            context,
            p1 as AdapterDelegateViewHolder<ShowNoDeadlineTasksItem>,
            clickListener
        ))
        // Unit is returned only to satisfy the (Any) -> Any signature.
        return Unit
    }
}
