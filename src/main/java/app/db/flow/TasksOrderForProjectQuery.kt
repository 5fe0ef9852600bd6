/*
 * Returns the dao's task ordering for one project without converting it.
 */
package app.db.flow

fun TasksDatabaseImpl.tasksOrderForProject(projectId: String) =
    dao.getTasksOrderForProject(projectId)
