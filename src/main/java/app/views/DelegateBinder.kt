/*
 * Adapter-delegate setup that creates a StatusBinding over the holder's item view and registers
 * ButtonClickBinder, so each bind attaches the click handler.
 */
package app.views

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import ui.binding.StatusBinding

internal class DelegateBinder(
    private val onClick: () -> Unit
) : (AdapterDelegateViewHolder<*>) -> Unit {
    override fun invoke(p1: AdapterDelegateViewHolder<*>) {
        val binding = StatusBinding.bindImageItem(p1.itemView)
        p1.bind(ButtonClickBinder(binding, onClick))
    }
}
