/*
 * Packs a task's plan and done dates, repeat settings and done timestamps into TaskFormData
 * unchanged.
 */
package helpers

import form.TaskFormData
import org.threeten.bp.LocalDateTime

fun buildTaskFormData(
    planDate: LocalDateTime?,
    factDate: LocalDateTime?,
    repeatTypeId: Int?,
    repeatRule: List<Int>?,
    factArrayDate: List<Long>?,
): TaskFormData = TaskFormData(planDate, factDate, repeatTypeId, repeatRule, factArrayDate)
