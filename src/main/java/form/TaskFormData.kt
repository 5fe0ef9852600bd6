package form

import org.threeten.bp.LocalDateTime

/** A task's plan and fact dates with its repeat rule, as the date and repeat forms take them. */
data class TaskFormData(
    val planDate: LocalDateTime?,
    val factDate: LocalDateTime?,
    val repeatTypeId: Int?,
    val repeatRule: List<Int>?,
    val factArrayDate: List<Long>?,
)
