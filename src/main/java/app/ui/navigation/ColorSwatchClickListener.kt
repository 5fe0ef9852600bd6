package app.ui.navigation

import android.view.View
import app.tasks.ui.CircleImageView
import ru.cylara.ui.fragments.ProjectDetailsFragment
import tasks.SwatchColor

/**
 * A colour swatch on the project details screen: saves [color] as the project's colour. The
 * screen then checks the swatch whose tag is the project's colour ([isDefault]: the swatch of the
 * default colour, which carries no check mark). [kind] is the click's number on that screen (1).
 */
class ColorSwatchClickListener(
    private val fragment: ProjectDetailsFragment,
    private val isDefault: Boolean,
    private val swatch: CircleImageView,
    private val color: SwatchColor,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.updateProject(color = color)
    }
}
