/*
 * Reacts to a server choice on the debug screen. Either recognized id sets the debug-server flag,
 * calls saveTokens with empty values, recolors the binding's two texts and restarts the app.
 */
package app.ui.navigation

import app.ui.bindings.ProjectSwitchBinding
import ru.cylara.R
import ru.cylara.ui.fragments.DebugFragment

class DebugServerSelectionLambda(

    val fragment: DebugFragment,
    val binding: ProjectSwitchBinding,
    val primaryTextColor: Int,
    val secondaryTextColor: Int

) : (Int?) -> Unit {
    override fun invoke(p0: Int?) {
        // A null id, or any id other than the two server buttons, does nothing.
        if(p0 != null && p0 == R.id.testServer) {
            // Switch to the test server
            fragment.appPrefs.isUseDebugServer = true
            fragment.appPrefs.saveTokens("", "")

            binding.primaryText.setTextColor(primaryTextColor)
            binding.secondaryText.setTextColor(secondaryTextColor)
            // The restart comes last, after the preferences are written.
            fragment.restartApp()
        } else if(p0 != null && p0 == R.id.prodServer) {
            // Switch to the production server
            fragment.appPrefs.isUseDebugServer = false
            fragment.appPrefs.saveTokens("", "")

            binding.primaryText.setTextColor(primaryTextColor)
            binding.secondaryText.setTextColor(secondaryTextColor)
            fragment.restartApp()
        }
    }
}
