/*
 * Turns checklist edits into ChecklistCommand rows stored through ItemRepository. Each row gets a
 * fresh UUID and the current time. The methods share no state, and each call inserts exactly one
 * command.
 */
package sync.diffs

import sync.commands.ChecklistCommand
import sync.commands.DiffType
import data.repository.ItemRepository
import datasource.ProfileRemoteSource
import java.util.Locale
import data.model.ProjectTaskChecklistDTO
import app.util.AppUtils

internal class LocalChangesAdapter(private val dao: ItemRepository) : ProfileRemoteSource {
    /**
     * A checklist entry's deletion is stored as a DELETE that carries only the ids.
     */
    override suspend fun updateProfile(name: String, account: String, email: String) {
        val commandId = AppUtils.generateUuid()
        // The strings go straight into the id fields: name becomes projectId, account becomes
        // taskId and email becomes checklistId. No action is passed, so ChecklistCommand's default
        // applies.
        val baseCommand = ChecklistCommand(
            uuid = commandId,
            timestamp = AppUtils.currentMillis(),
            projectId = name,
            taskId = account,
            checklistId = email
        )
        dao.insert(baseCommand)
    }

    override suspend fun mergeItems(item: ProjectTaskChecklistDTO, previous: ProjectTaskChecklistDTO) {
        val commandId = AppUtils.generateUuid()
        val timestamp = AppUtils.currentMillis()
        // Ids are uppercased with Locale.ROOT so the device language can't change them; "3fa8c-b1"
        // becomes "3FA8C-B1". text and isDone each pass through AppUtils.nullIfEqual together with
        // the previous value.
        val mergeCommand = ChecklistCommand(
            uuid = commandId,
            timestamp = timestamp,
            action = DiffType.UPDATE,
            projectId = item.projectId.uppercase(Locale.ROOT),
            taskId = item.taskId.uppercase(Locale.ROOT),
            checklistId = item.checklistId.uppercase(Locale.ROOT),
            text = AppUtils.nullIfEqual(item.name, previous.name),
            isDone = AppUtils.nullIfEqual(item.isDone, previous.isDone)
        )
        dao.insert(mergeCommand)
    }

    override suspend fun deleteItem(item: ProjectTaskChecklistDTO) {
        val commandId = AppUtils.generateUuid()

        // This command uses INSERT and copies the ids unchanged, not uppercased as in mergeItems,
        // along with the text and done flag.
        val deleteCommand = ChecklistCommand(
            uuid = commandId,
            timestamp = AppUtils.currentMillis(),
            action = DiffType.INSERT,
            projectId = item.projectId,
            taskId = item.taskId,
            checklistId = item.checklistId,
            text = item.name,
            isDone = item.isDone
        )
        dao.insert(deleteCommand)
    }
}
