/*
 * Deletes the shown project in the background and leaves the details screen: it logs an analytics
 * event, enqueues a one-time DeleteProjectWorker with the project id as input, then pops the back
 * stack.
 */
package app.ui.navigation

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import androidx.navigation.fragment.findNavController
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectDetailsFragment
import ru.cylara.workers.DeleteProjectWorker

class DeleteProjectAction(
    val fragment: ProjectDetailsFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.analytics.logEvent("Delete Project", null)

        // The "project_id_key" key must match the key the worker reads its input by.
        val workerData =
            workDataOf(
                "project_id_key" to fragment.args.projectId,
            )
        val deleteWorker =
            OneTimeWorkRequestBuilder<DeleteProjectWorker>()
                .setInputData(workerData)
                .build()
        // The request is enqueued before popping, while the fragment and its args are still in
        // place.
        fragment.workManager.enqueue(deleteWorker)

        // Pop back to the search screen if it is on the back stack, else to the dashboard
        if (!fragment.findNavController().popBackStack(R.id.searchFragment, false)) {
            // If neither destination is on the back stack, both calls return false and nothing is
            // popped.
            fragment.findNavController().popBackStack(R.id.dashboardFragment, false)
        }
    }
}
