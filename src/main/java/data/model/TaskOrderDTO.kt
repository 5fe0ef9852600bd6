/*
 * Ties a task in a project to a sort position, and its hashCode mixes the same three fields that
 * equals compares.
 */
package data.model

data class TaskOrder(val sortOrder: Int, val taskId: String, val projectId: String) {
    override fun hashCode(): Int = (taskId.hashCode() * 31 + projectId.hashCode()) * 31 + sortOrder.hashCode()

    override fun toString(): String = "TaskOrderDTO(taskId=$taskId, projectId=$projectId, sortOrder=$sortOrder)"
}
