package app.ui.navigation

import androidx.appcompat.app.AppCompatDelegate
import app.ui.bindings.ProjectSwitchBinding

class ProjectModeSwitchHandler(val binding: ProjectSwitchBinding) : (Boolean) -> Unit {

    // Follows the system theme, or forces dark or light mode by the switch
    override fun invoke(p1: Boolean) {
        if (p1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            // When p1 is false, the switch's checked state picks forced dark or forced light mode.
            AppCompatDelegate.setDefaultNightMode(if (binding.modeSwitch.isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
