/*
 * Reads tasks for the session user and flattens completion timestamps across all tasks into one
 * list; getTodayTasks needs a loaded session, since a missing one throws NullPointerException.
 */
package usecases.impl

import data.model.ProjectTaskDTO
import usecases.LabelRepository
import repository.EntryDao
import repository.SessionRepository

class GetTasksForCompletenessCountUseCaseImpl(
    private val taskRepository: SessionRepository,
    private val statsRepository: EntryDao
) : LabelRepository {

    override suspend fun getTodayTasks(): List<ProjectTaskDTO> {
        val userId = taskRepository.loadSession()!!.userId
        return statsRepository.loadSection(userId)
    }

    override suspend fun getTasksCompletenessTimestamps(): List<Long> {
        val allTasks = statsRepository.clearAll()
        val factTimestamps = mutableListOf<Long>()

        // Example: a task with factDate 100, one with only factArrayDate [200, 300], and one with
        // neither give [100, 200, 300]; task order is kept and duplicates stay.
        allTasks.forEach { task ->
            // A single fact date takes precedence over the list of fact dates
            val factDate = task.factDate
            if (factDate != null) {
                factTimestamps.add(factDate)
            } else {
                task.factArrayDate?.let { factTimestamps.addAll(it) }
            }
        }

        return factTimestamps
    }

    override suspend fun countTasksForDate(date: String) =
        statsRepository.insertNamedItem(date)
}
