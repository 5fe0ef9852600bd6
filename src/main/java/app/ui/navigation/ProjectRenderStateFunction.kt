/*
 * Renders a ProjectViewModel.State onto ProjectFragment: it sets the loading dialog, spinner
 * selection, accent colours, navigation bar colour, options menu and toolbar title. Each step
 * writes straight to the fragment's views. The accent colour is computed first because the
 * backgrounds and the navigation bar all read fragment.accentColor afterwards.
 */
package app.ui.navigation

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.deeplink.setNavigationBarColor
import app.util.AppUtils
import ru.cylara.ui.fragments.ProjectFragment
import ui.viewmodels.ProjectViewModel

class ProjectRenderStateFunction(fragment: ProjectFragment) : suspend (ProjectViewModel.State) -> Unit {
    private var fragment: ProjectFragment

    init { this.fragment = fragment }

    override suspend fun invoke(state: ProjectViewModel.State) {
        fragment.showPremiumDialog(state.loading)
        // The spinner index is offset by one. Ordinal 0 selects position 1, so position 0 is never
        // chosen from the state.
        fragment.binding.toolbar.binding.spinner.setSelection(state.spinnerPosition.ordinal + 1)
        val isMDActive = fragment.isTrialActive()
        val project = state.project
        // The project's colour key is used only when isTrialActive() is true and a project exists;
        // otherwise findColorByKey receives null.
        val color = if (isMDActive && project != null) project.color else null
        val pair = AppUtils.findColorByKey(color)
        fragment.accentColor = AppUtils.getColorResource(pair)
        fragment.binding.accentBackground.background.setTint(ContextCompat.getColor(fragment.requireContext(), fragment.accentColor))
        // Accent color blended 80/20 with black for the darker background
        val mixedColor = ContextCompat.getColor(fragment.requireContext(), fragment.accentColor)
        // Black's channels are alpha 255 and RGB 0. An opaque accent with red 200 therefore gives
        // alpha 204 + 51 = 255 and red 160, and toInt truncates any fraction.
        val alpha = (Color.alpha(mixedColor) * 0.8f) + (Color.alpha(Color.BLACK) * 0.2f)
        val red = (Color.red(mixedColor) * 0.8f) + (Color.red(Color.BLACK) * 0.2f)
        val green = (Color.green(mixedColor) * 0.8f) + (Color.green(Color.BLACK) * 0.2f)
        val blue = (Color.blue(mixedColor) * 0.8f) + (Color.blue(Color.BLACK) * 0.2f)

        fragment.binding.darkAccentBackground.background.setTint(Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt()))
        setNavigationBarColor(fragment, fragment.accentColor)

        fragment.setHasOptionsMenu(true)

        fragment.binding.toolbar.binding.title.apply {
            // A null project shows an empty title.
            text = project?.name.orEmpty()
        }
        // The fade to full opacity over 400 ms runs on every state; if the title is already
        // opaque, nothing visibly changes.
        fragment.binding.toolbar.binding.title.animate()
            .alpha(1f)
            .setDuration(400)
            .start()
    }
}
