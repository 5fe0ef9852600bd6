/*
 * Background worker that takes a project id from its input data, calls `fetchTask` and then
 * `deleteProject` with it on the IO dispatcher, and reports success.
 */
package ru.cylara.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import datasource.TaskRemoteSource
import app.di2.AppInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecases.DeadlineRepository

class DeleteProjectWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    @Inject
    lateinit var saveDiffUseCase: TaskRemoteSource

    @Inject
    lateinit var deleteProjectUseCase: DeadlineRepository

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Must run before the `lateinit` fields are read, or they throw.
        AppInjector.instance.inject(this@DeleteProjectWorker)

        // Without an id neither call is made.
        val projectId = inputData.getString("project_id_key") ?: return@withContext Result.Failure()
        saveDiffUseCase.fetchTask(projectId)
        deleteProjectUseCase.deleteProject(projectId)
        // Reached only when neither call throws.
        Result.Success()
    }
}
