/*
 * Ignores its Boolean argument and returns whether the binding's mode switch is enabled.
 */
package app.ui.navigation

import app.ui.bindings.ProjectSwitchBinding

class ProjectEnabledPredicate(val binding: ProjectSwitchBinding) : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean {
        return binding.modeSwitch.isEnabled
    }
}
