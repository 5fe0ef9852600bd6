/*
 * Mirrors each boolean it receives onto the create-project save button's enabled state.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.CreateProjectFragment

class SaveButtonEnabledLambda(

    val fragment: CreateProjectFragment

) : Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        fragment.saveButton.isEnabled = p0
    }
}
