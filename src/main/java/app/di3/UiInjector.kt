/*
 * Gives each profile screen and the first-week-day dialog its own injection method and inherits
 * repository access from RepositoryProvider. The companion Holder keeps one process-wide instance.
 */
package app.di3

import app.files.RepositoryProvider
import ru.cylara.profile.impl.ui.dialogs.FirstWeekDayBottomDialog
import ru.cylara.profile.impl.ui.fragments.AboutAppFragment
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment
import ru.cylara.profile.impl.ui.fragments.EditProfileFragment
import ru.cylara.profile.impl.ui.fragments.ProfileFragment
import ru.cylara.profile.impl.ui.fragments.SettingsFragment

interface UiInjector : RepositoryProvider {
    fun injectEditProfile(fragment: EditProfileFragment)
    fun injectChangePassword(fragment: ChangePasswordFragment)
    fun injectFirstWeekDay(fragment: FirstWeekDayBottomDialog)
    fun injectProfile(fragment: ProfileFragment)
    fun injectAboutApp(fragment: AboutAppFragment)
    fun injectSettings(fragment: SettingsFragment)

    companion object Holder {
        // The instance is null until something assigns it. Volatile makes a value set on one
        // thread visible to screens that read it on another.
        @Volatile
        var instance: UiInjector? = null
    }
}
