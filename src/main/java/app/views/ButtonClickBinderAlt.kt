/*
 * Bind step that sets a ZeroDataActionClickListener wrapping onClick on the container's third view
 * and ignores the payload list.
 */
package app.views

import ui.binding.ContainerBinding

internal class ButtonClickBinderAlt(
    val binding: ContainerBinding,
    private val onClick: () -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        binding.third.setOnClickListener(ZeroDataActionClickListener(onClick, 0))
    }
}
