package sync.diffs

import sync.commands.ChecklistCommand
import sync.commands.DiffType
import data.repository.ItemRepository
import datasource.ProfileRemoteSource
import java.util.Locale
import data.model.ProjectTaskChecklistDTO
import app.util.AppUtils

/**
 * Each method inserts a ChecklistCommand into the repository instead of calling the network. Every
 * command gets a new id and the current time.
 */
internal class LocalChangesAdapter(private val dao: ItemRepository) : ProfileRemoteSource {
    /**
     * A profile update is stored as an INSERT that carries only the user fields.
     */
    override suspend fun updateProfile(name: String, account: String, email: String) {
        val commandId = AppUtils.generateUuid()
        val baseCommand = ChecklistCommand(
            commandId = commandId,
            commandTimestamp = AppUtils.currentMillis(),
            delta = DiffType.INSERT,
            userName = name,
            userAccount = account,
            userEmail = email
        )
        dao.insert(baseCommand)
    }

    override suspend fun mergeItems(item: ProjectTaskChecklistDTO, previous: ProjectTaskChecklistDTO) {
        val commandId = AppUtils.generateUuid()
        val timestamp = AppUtils.currentMillis()
        // Locale.ROOT keeps the uppercasing independent of the device locale, so the Turkish "i"
        // still becomes "I". Ids are uppercased here but not in deleteItem.
        val mergeCommand = ChecklistCommand(
            commandId = commandId,
            commandTimestamp = timestamp,
            delta = DiffType.UPDATE,
            projectId = item.projectId.uppercase(Locale.ROOT),
            taskId = item.taskId.uppercase(Locale.ROOT),
            itemId = item.checklistId.uppercase(Locale.ROOT),
            itemName = AppUtils.nullIfEqual(item.name, previous.name),
            itemIsDone = AppUtils.nullIfEqual(item.isDone, previous.isDone)
        )
        dao.insert(mergeCommand)
    }

    override suspend fun deleteItem(item: ProjectTaskChecklistDTO) {
        val commandId = AppUtils.generateUuid()

        val deleteCommand = ChecklistCommand(
            commandId = commandId,
            commandTimestamp = AppUtils.currentMillis(),
            delta = DiffType.INSERT,
            projectId = item.projectId,
            taskId = item.taskId,
            itemId = item.checklistId,
            itemName = item.name,
            itemIsDone = item.isDone
        )
        dao.insert(deleteCommand)
    }
}
