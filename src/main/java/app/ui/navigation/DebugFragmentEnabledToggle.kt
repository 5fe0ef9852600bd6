/*
 * Disables the debug fragment's refresh button while the passed flag is true and enables it when
 * false.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.DebugFragment

class DebugFragmentEnabledToggle(
    val fragment: DebugFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.binding.refreshButton.setEnabled(!value)
    }
}
