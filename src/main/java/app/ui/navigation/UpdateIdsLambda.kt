/*
 * Replaces the id state's pending set with the given ids parsed as Ints and sends it on changes,
 * setting suppressNextUpdate first.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.EditTaskFragment

class UpdateIdsLambda(
    val fragment: EditTaskFragment
) : Function1<List<String>, Unit> {
    override fun invoke(ids: List<String>) {
        fragment.suppressNextUpdate = true

        val remindViewModel = fragment.viewModel.idsState
        remindViewModel.pending.clear()
        // toInt throws on any non-numeric id, and by then pending has already been cleared.
        remindViewModel.pending.addAll(ids.map { it.toInt() })
        remindViewModel.changes.trySend(remindViewModel.pending)
    }
}
