/*
 * Carries one board task update with its column, position and flags.
 */
package data.model

data class UpdateBoardTaskDTO(
    val wasCompleted: Boolean,
    val isRepeating: Boolean,
    val position: Int,
    val focusedColumn: Int,
    val timestamp: Long?,
    val projectTaskDTO: ProjectTaskDTO
)
