/*
 * Maps a switch state to a view mode: true sets mode 2 and false sets mode 1.
 */
package app.ui.navigation

import mode.ViewModeStore

object SwitchModeLambda : Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        if (p0) ViewModeStore.setMode(2) else ViewModeStore.setMode(1)
    }
}
