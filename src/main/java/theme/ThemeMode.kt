package theme

import androidx.appcompat.app.AppCompatDelegate
import ru.cylara.R

/** The app's theme choices: each stores an AppCompatDelegate night mode and has its radio button in the theme sheet. */
enum class ThemeMode(@JvmField val value: Int, @JvmField val radioId: Int) {
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.id.theme_system),
    ENABLED(AppCompatDelegate.MODE_NIGHT_YES, R.id.theme_enabled),
    DISABLED(AppCompatDelegate.MODE_NIGHT_NO, R.id.theme_disabled);

    companion object {
        /** The choice that stores [value]; a value no choice stores (none saved yet) is the system's. */
        fun fromValue(value: Int?): ThemeMode = values().firstOrNull { it.value == value } ?: SYSTEM
    }
}
