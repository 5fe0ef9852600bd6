/*
 * Opens a support feedback page in a custom tab, building its URL from the current user's userId
 * and colouring the tab with the primary colour.
 */
package app.ui.navigation

import ru.cylara.R
import ru.cylara.ui.fragments.EditTaskFragment

class EditTaskSupportCoroutine(
    val fragment: EditTaskFragment,
) {
    suspend fun openSupport() {
        val userEmail = fragment.getUsersUseCase.getCurrentUser().userId
        val url = "https://app.example/support/feedback/$userEmail"
        ProjectsDatabaseImpl.openCustomTab(
            fragment.V(),
            fragment.linkOpener,
            R.color.colorPrimary,
            url
        )
    }
}
