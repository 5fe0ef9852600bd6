/*
 * Holds a task id with old and new owner ids and passes all three to the DAO owner update on
 * execute.
 */
package app.db.flow

class ChangeTaskOwnerAction(
    private val taskDao: TasksDatabaseAdapter,
    private val taskId: String,
    private val oldOwnerId: Int,
    private val newOwnerId: Int
) {
    fun execute() {
        taskDao.dao.updateTaskOwner(taskId, oldOwnerId, newOwnerId)
    }
}
