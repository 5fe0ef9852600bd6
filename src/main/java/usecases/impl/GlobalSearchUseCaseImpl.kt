/*
 * Gives two live search streams over one DAO: each query change in the database re-emits, and the
 * rows are mapped to ProjectData or to task DTOs.
 */
package usecases.impl

import app.db.flow.toEventDtos
import app.db.flow.toProjectData
import app.domain.GlobalSearchUseCase
import app.model.ProjectEntity
import app.project.model.ProjectData
import app.project.model.ProjectFullInfoTaskDto
import app.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.cylara.core.db.impl.SauDatabase

/** Searches through the project search queries of the database (projectOrderDao). */
class GlobalSearchUseCaseImpl(database: SauDatabase) : GlobalSearchUseCase {
    private val dao = database.projectOrderDao()

    /**
     * Each row is cast to ProjectEntity one by one, so a row of any other type ends the flow with
     * a ClassCastException.
     */
    override fun projectsFlow(query: String): Flow<List<ProjectData>> =
        dao.observeKey(query).map { rows -> (rows as List<*>).map { (it as ProjectEntity).toProjectData() } }

    /**
     * The whole row list goes to AppUtils.toEventDtos in one call.
     */
    override fun tasksFlow(query: String): Flow<List<ProjectFullInfoTaskDto>> =
        dao.observeKeyCount(query).map { rows -> AppUtils.toEventDtos(rows as List<*>) }
}
