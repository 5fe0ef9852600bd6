package dates

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import viewsupport.TaskPlanState

/**
 * How a task's plan date (epoch millis) is shown: whether it is tomorrow, its "dd.MM.yyyy" label
 * and the look of the date (none: DEFAULT, before today: OVERDUE, else PLANNED).
 */
fun describePlanDate(planDate: Long?): Triple<Boolean, String?, TaskPlanState> {
    if (planDate == null) return Triple(false, null, TaskPlanState.DEFAULT)
    val date = Instant.ofEpochMilli(planDate).atZone(ZoneId.systemDefault()).toLocalDate()
    val today = LocalDate.now()
    val state = if (date.isBefore(today)) TaskPlanState.OVERDUE else TaskPlanState.PLANNED
    return Triple(date == today.plusDays(1), DateTimeFormatter.ofPattern("dd.MM.yyyy").format(date), state)
}
