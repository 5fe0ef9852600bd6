/*
 * Fetches the items of one checklist by id and converts each entity, throwing if a conversion
 * yields null.
 */
package app.db.flow

import app.util2.CommonUtils
import data.model.ProjectTaskChecklistDTO

suspend fun getChecklist(dao: TasksDatabaseImpl, checklistId: String): List<ProjectTaskChecklistDTO> {
    return dao.dao.findChecklistItems(checklistId).map { entity ->
        CommonUtils.toDomainOrNull(entity)!!
    }
}
