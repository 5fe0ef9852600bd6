package app.ui.navigation

import ru.cylara.ui.fragments.ProjectDetailsFragment

// Passes an observed flag on to the details view model.
class ProjectDetailsFlagUpdater(private val fragment: ProjectDetailsFragment) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // A null value throws here, so the observed source must never emit null.
        fragment.viewModel.mutableLoading.k(value!!)
    }
}
