package usecases

import app.ui2.StatusMessage

/**
 * Export to Excel: asks the server for a one-time code for the export link.
 */
interface ActivityRepository {
    suspend fun execute(): StatusMessage<String>
}
