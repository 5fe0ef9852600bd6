/*
 * Passes the owner id and limit to the dao and converts the result with ColorMath.toList.
 */
package app.db.flow

import app.mapper.ColorMath

fun TasksDatabaseImpl.tasksByOwnerId(ownerId: String, limit: Int) =
    ColorMath.toList(dao.getTasksByOwnerId(ownerId, limit))
