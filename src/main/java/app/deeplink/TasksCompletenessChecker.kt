/*
 * Declares two checks: one gives an optional milestone message for a task, and the other tells
 * whether a project's tasks are all done. checkCompleteness and checkProjectCompleteness only
 * delegate to those two abstract methods.
 */
package app.deeplink

import data.model.ProjectTaskDTO

interface TasksCompletenessChecker {
    suspend fun checkTaskCompleteness(taskDate: Long?, task: ProjectTaskDTO): CompletenessResult?
    suspend fun checkProjectFullyCompleteness(projectId: String): Boolean

    /** checkTaskCompleteness under the name the drill-down list calls. */
    suspend fun checkCompleteness(taskDate: Long?, task: ProjectTaskDTO): CompletenessResult? = checkTaskCompleteness(taskDate, task)
    suspend fun checkProjectCompleteness(projectId: String): Boolean = checkProjectFullyCompleteness(projectId)
}
