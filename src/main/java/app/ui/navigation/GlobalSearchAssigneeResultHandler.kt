/*
 * Handles a fragment result on the global search screen. When the result's key_type is ASSIGNEE,
 * it parses key_id as a position, sends a SelectPosition action to the view model, and then stops
 * listening for results.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import ru.cylara.ui.fragments.GlobalSearchFragment
import ui.viewmodels.GlobalSearchViewModel

class GlobalSearchAssigneeResultHandler(
    val fragment: GlobalSearchFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(
        requestKey: String,
        result: Bundle,
    ) {
        val keyType = result.getString("key_type")
        val keyId = result.getString("key_id")

        if (keyType == "ASSIGNEE") {
            // A missing or non-numeric key_id sends nothing, but the listener is still cleared.
            keyId
                ?.toIntOrNull()
                ?.let {
                    // trySend does not suspend; if the channel refuses the action, it is dropped.
                    fragment.viewModel.actions.trySend(
                        GlobalSearchViewModel.Action.SelectPosition(
                            position = it
                        )
                    )
                }
            // A result with any other key_type leaves the listener registered.
            fragment.clearFragmentResultListener("dialog_request_from_search_fragment_key")
        }
    }
}
