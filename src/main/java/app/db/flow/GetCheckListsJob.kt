/*
 * Reads every checklist item entity and maps each to a DTO; a null conversion throws.
 */
package app.db.flow

import app.util2.CommonUtils
import data.model.ProjectTaskChecklistDTO

suspend fun getCheckLists(dao: TasksDatabaseImpl): List<ProjectTaskChecklistDTO> {
    return dao.dao.getAllCheckListItems().map { entity ->
        CommonUtils.toDomainOrNull(entity)!!
    }
}
