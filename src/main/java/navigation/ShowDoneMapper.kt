package navigation

import ru.cylara.ui.fragments.ProjectDetailsFragment

/** A flip of the archive switch, passed on as a plain signal to the project details screen. */
class ShowDoneMapper(private val fragment: ProjectDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = Unit
}
