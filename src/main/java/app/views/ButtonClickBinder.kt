/*
 * Bind step that sets a ZeroDataClickListener wrapping onClick on the secondary view and ignores
 * the payload list.
 */
package app.views

import ui.binding.StatusBinding

internal class ButtonClickBinder(
    val binding: StatusBinding,
    private val onClick: () -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        binding.secondary.setOnClickListener(ZeroDataClickListener(onClick, 0))
    }
}
