package app.dates

import dates.describePlanDate
import org.threeten.bp.ZoneId
import time.DateTime
import viewsupport.TaskPlanState

/**
 * How a board card shows its plan date: whether it is tomorrow, its label and the look of the
 * date (see describePlanDate); null: no plan date.
 */
fun planDate(date: DateTime?): Triple<Boolean, String?, TaskPlanState> =
    describePlanDate(date?.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli())
