/*
 * Loads today's tasks for an assignee, converts them with ColorMath.toList, then applies
 * AppUtils.filterVisibleEvents.
 */
package app.db.flow

import app.mapper.ColorMath
import app.util.AppUtils

fun TasksDatabaseImpl.todayTasksByAssigneeId(assigneeId: Int) =
    AppUtils.filterVisibleEvents(
        ColorMath.toList(
            dao.getTodayTasksByAssigneeId(assigneeId)
        )
    )
