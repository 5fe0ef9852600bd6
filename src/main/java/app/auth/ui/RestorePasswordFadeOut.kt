/*
 * When invoked, fades the owner dialog's button to transparent, then runs a SwitchRunnable on the
 * owner's binding.
 */
package app.auth.ui

import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog
import app.tasks.SwitchRunnable

class RestorePasswordFadeOut(private val owner: RestorePasswordDialog) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val binding = owner.binding
        binding.button.animate().alpha(0f).withEndAction(SwitchRunnable(binding, 5, owner))
    }

}
