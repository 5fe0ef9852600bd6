/*
 * Passes the assignee id and limit to the dao and converts the results with ColorMath.toList.
 */
package app.db.flow

import app.mapper.ColorMath

fun TasksDatabaseImpl.tasksByAssigneeId(assigneeId: String, limit: Int) =
    ColorMath.toList(dao.getTasksByAssigneeId(assigneeId, limit))
