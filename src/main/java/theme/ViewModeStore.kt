package theme

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the stored day/night mode (an AppCompatDelegate night mode) to the whole app.
 */
object ViewModeStore {
    fun setViewMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
