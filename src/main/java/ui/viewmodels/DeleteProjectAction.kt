/*
 * Schedules deletion of the view model's temporary project by enqueuing a one-time
 * DeleteProjectWorker, passing tempId under the key project_id_key. run returns as soon as the
 * request is enqueued, and WorkManager runs the deletion later.
 */
package ui.viewmodels

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import ru.cylara.workers.DeleteProjectWorker

class DeleteProjectAction(
    private val viewModel: CreateProjectViewModel
) {
    fun run()  {
            viewModel.workManager.enqueue(
                OneTimeWorkRequestBuilder<DeleteProjectWorker>()
                    .setInputData(
                        Data.Builder()
                            .putString(
                                "project_id_key", viewModel.tempId
                            )
                            .build()
                    )
                    .build()
            )
        }
}
