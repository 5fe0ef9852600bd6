/*
 * Loads a project's tasks from the dao and converts them with ColorMath.toList.
 */
package app.db.flow

import app.mapper.ColorMath

fun TasksDatabaseImpl.tasksByProjectId(projectId: String) =
    ColorMath.toList(dao.getTasksByProjectId(projectId))
