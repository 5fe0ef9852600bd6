/*
 * Builds a project's default board columns and stores column changes in two steps: first a list
 * call on EntryDao, then one ReminderRemoteSource call per column or command. getDefaultColumns
 * only creates objects in memory, and nothing is written until saveDefaultColumns receives that
 * list.
 */
package usecases.impl

import android.content.Context
import app.util.AppUtils
import data.model.ProjectColumnDTO
import datasource.ReminderRemoteSource
import repository.EntryDao
import sync.commands.ProjectColumnCommand
import ui.viewmodels.toUpdateEvent
import usecases.ProjectColumnRepository

class CreateProjectColumnUseCase(
    private val entryDao: EntryDao,
    private val context: Context,
    private val projectTaskRepository: ReminderRemoteSource
) : ProjectColumnRepository {
    override fun getDefaultColumns(
        projectID: String,
    ): ArrayList<ProjectColumnDTO> {

        val columns = ArrayList<ProjectColumnDTO>(DefaultProjectColumn.values().size)

        // Columns follow the enum's declaration order, and each gets a fresh UUID, the given
        // projectID, a label resolved through context, and the enum's sortIndex.
        DefaultProjectColumn.values().forEach { column ->
            columns.add(ProjectColumnDTO(AppUtils.generateUuid(), projectID, context.getString(column.labelRes), column.sortIndex))
        }

        return columns
    }

    override suspend fun saveDefaultColumns(
        columns: List<ProjectColumnDTO>
    ) {
        entryDao.deleteList(columns)

        columns.forEach {
            projectTaskRepository.scheduleReminder(it)
        }
    }

    override suspend fun saveNewSortIndexes(
        columnsCommands: List<ProjectColumnCommand>,
        updatedColumns: List<ProjectColumnDTO>

    ) {
        // The whole list is written locally in one call, and only then are the commands passed on
        // one at a time, in list order.
        entryDao.updateList(updatedColumns)

        columnsCommands.forEach {
            projectTaskRepository.loadReminders(it)
        }
    }

    override suspend fun saveSortIndex(
        updatedColumn: ProjectColumnDTO,
        columnTo: ProjectColumnDTO
    ) {
        // Only columnTo is written locally, while updatedColumn is used just to build the update
        // event against columnTo.
        entryDao.updateList(listOf(columnTo))
        projectTaskRepository.loadReminders(updatedColumn.toUpdateEvent(columnTo))
    }
}
