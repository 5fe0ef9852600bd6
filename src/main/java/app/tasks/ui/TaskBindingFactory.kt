/*
 * Binds the project types layout's views found in a given view group, without inflating.
 */
package app.tasks.ui

import android.view.ViewGroup
import ui.binding.ProjectTypesBinding

internal class TaskBindingFactory : Function1<ViewGroup, ProjectTypesBinding> {

    override fun invoke(viewGroup: ViewGroup): ProjectTypesBinding {
        return ProjectTypesBinding.bind(viewGroup)
    }
}
