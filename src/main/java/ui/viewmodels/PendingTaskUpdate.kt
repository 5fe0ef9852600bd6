/*
 * Pairs a task id with a list of Boolean and timestamp updates.
 */
package ui.viewmodels

data class PendingTaskUpdate(
    val taskId: String,
    val timestampUpdates: List<Pair<Boolean, Long>>
)
