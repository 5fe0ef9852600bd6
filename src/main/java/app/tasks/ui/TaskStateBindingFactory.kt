/*
 * Binds the image description layout's views found in a given view group, without inflating.
 */
package app.tasks.ui

import android.view.ViewGroup
import ui.binding.ImageDescriptionBinding

internal class TaskStateBindingFactory : Function1<ViewGroup, ImageDescriptionBinding> {

    override fun invoke(viewGroup: ViewGroup): ImageDescriptionBinding {
        return ImageDescriptionBinding.bind(viewGroup)
    }
}
