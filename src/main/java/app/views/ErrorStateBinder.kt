/*
 * Adapter-delegate setup for an error-state row. It finds the ZeroDataView and the retry button in
 * the item view, wraps them with the root in a ContainerBinding, and registers
 * ButtonClickBinderAlt so that the retry button calls onClick.
 */
package app.views

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import app.tasks.ui.ViewFinder
import ru.cylara.R
import ru.cylara.core.ui.views.ZeroDataView
import ui.binding.ContainerBinding

internal class ErrorStateBinder(
    private val onClick: () -> Unit
) : (AdapterDelegateViewHolder<*>) -> Unit {
    override fun invoke(p1: AdapterDelegateViewHolder<*>) {

        val itemView = p1.itemView
        // id of the view whose lookup failed, reported in the exception
        var missingId = R.id.imageItem
        val imageItem = ViewFinder.findChildViewById(itemView, R.id.imageItem) as ZeroDataView?
        imageItem?.let {
            missingId = R.id.tryAgainServerButton
            val tryAgainButton = ViewFinder.findChildViewById(itemView, R.id.tryAgainServerButton) as MaterialButton?
            tryAgainButton?.let {
                // The item view itself must be a ConstraintLayout, or this cast throws.
                val binding = ContainerBinding(itemView as ConstraintLayout, imageItem, tryAgainButton, 0)
                p1.bind(ButtonClickBinderAlt(binding, onClick))
                // Returning here is the only way to skip the exception below.
                return
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
