package app.db.flow

import app.database.AppDatabase
import app.model.TaskEntity
import app.model.TaskPosition

/** A project's stored tasks, under the name a new task's insert reads them by (SELECT … WHERE projectId=?). */
@Suppress("UNCHECKED_CAST")
fun AppDatabase.getTasksByProject(projectId: String): List<TaskEntity> = getProjectTasks(projectId) as List<TaskEntity>

/** Writes the tasks' order rows (the project's old order rows give way to these). */
fun AppDatabase.updateTaskPositions(taskPositions: List<TaskPosition>) = replaceTaskOrder(ArrayList<Any>(taskPositions))
