package app.ui.navigation

import io.reactivex.rxjava3.functions.Consumer
import ru.cylara.ui.fragments.ProjectDetailsFragment

// Passes an observed flag on to the details view model.
class ProjectDetailsFlagUpdater(private val fragment: ProjectDetailsFragment) : (Boolean?) -> Unit, Consumer<Boolean> {
    override fun invoke(value: Boolean?) {
        // A null value throws here, so the observed source must never emit null.
        fragment.viewModel.editModeState.value = value!!
    }

    override fun accept(value: Boolean) = invoke(value)
}
