/*
 * Holds a task id and an assignee id, and on execute asks the DAO to clear that assignee.
 */
package app.db.flow

class ClearTaskAssigneeAction(
    private val taskDao: TasksDatabaseAdapter,
    private val taskId: String,
    private val assigneeId: Int
) {
    fun execute() {
        taskDao.dao.clearAssignee(taskId, assigneeId)
    }
}
