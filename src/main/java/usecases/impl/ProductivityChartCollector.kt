/*
 * Turns each emitted task list into plan and fact counts for every epoch day from startDay to
 * endDay inclusive, then emits one Cursor2 list downstream per upstream list. Dated non-repeating
 * tasks are bucketed by day first; each day then adds special, repeat-type-3 and repeating tasks
 * through the util date checks. The maps are local to emit, so nothing carries over between
 * emissions.
 */
package usecases.impl

import kotlinx.coroutines.flow.FlowCollector
import data.model.ProjectTaskDTO
import tasks.Cursor2
import util.endOfDayMillisFromDays
import util.hasRepeatType
import util.isEventActiveOn
import util.isEventCoveringDay
import util.isEventOnDay
import util.isInRange
import util.isSpecialType
import util.matchesWeekday
import util.startOfDayMillisFromDays
import util.toLocalDate2

class ProductivityChartCollector(
    private val downstream: FlowCollector<List<Cursor2>>,
    private val startDay: Long,
    private val endDay: Long
) : FlowCollector<List<ProjectTaskDTO>> {

    override suspend fun emit(value: List<ProjectTaskDTO>) {
        // Keys are epoch days, the same unit as the startDay..endDay counter.
        val planByDay = mutableMapOf<Long, MutableList<ProjectTaskDTO>>()
        val factByDay = mutableMapOf<Long, MutableList<ProjectTaskDTO>>()

        // Tasks with a repeat type stay out of these buckets and are matched day by day below
        // instead.
        value.filter { it.planDate != null && !hasRepeatType(it) }
            .forEach {
                val planDay = toLocalDate2(it.planDate)!!.toLocalDate().toEpochDay()
                planByDay.getOrPut(planDay) { mutableListOf() }.add(it)
            }

        value.filter { it.factDate != null && !hasRepeatType(it) }
            .forEach {
                val factDay = toLocalDate2(it.factDate)!!.toLocalDate().toEpochDay()
                factByDay.getOrPut(factDay) { mutableListOf() }.add(it)
            }

        val specialItems = value.filter { isSpecialType(it) }
        val repeatTypeItems = value.filter { it.repeatTypeId == 3 }
        val repeatDays = value.filter { hasRepeatType(it) }

        val items = mutableListOf<Cursor2>()
        var currentDay = startDay

        while (currentDay <= endDay) {
            val planItems = mutableListOf<ProjectTaskDTO>()
            val factItems = mutableListOf<ProjectTaskDTO>()

            planByDay[currentDay]?.let { planItems.addAll(it) }
            factByDay[currentDay]?.let { factItems.addAll(it) }

            // Special tasks without a factDate count on days they cover or fall on; once a
            // factDate is set, only isEventActiveOn decides.
            specialItems.forEach {
                if (it.factDate == null) {
                    if (isEventCoveringDay(it, currentDay) || isEventOnDay(it, currentDay)) {
                        planItems.add(it)
                    }
                } else if (isEventActiveOn(it, currentDay)) {
                    planItems.add(it)
                }
            }

            // Same rule for repeatTypeId 3, but the day must also pass matchesWeekday.
            repeatTypeItems.forEach {
                if (it.factDate == null) {
                    if (matchesWeekday(it, currentDay) && (isEventCoveringDay(
                            it,
                            currentDay
                        ) || isEventOnDay(it, currentDay))
                    ) {
                        planItems.add(it)
                    }
                } else if (matchesWeekday(it, currentDay) && isEventActiveOn(it, currentDay)) {
                    planItems.add(it)
                }
            }

            repeatDays.forEach { item ->
                val endOfDay = endOfDayMillisFromDays(currentDay)
                val startOfDay = startOfDayMillisFromDays(currentDay)
                val isRepeatMatch = item.factArrayDate?.any { it in (endOfDay + 1)..<startOfDay }
                    ?: false
                if (isRepeatMatch || isInRange(item.factDate, endOfDay, startOfDay)) {
                    factItems.add(item)
                }
            }

            // The merged lists replace the buckets so the counts below include the per-day
            // additions.
            planByDay[currentDay] = planItems
            factByDay[currentDay] = factItems

            // A day with two fact tasks and three plan tasks gives Cursor2(offset = day, line = 2,
            // column = 3).
            items += Cursor2(
                offset = currentDay,
                line = factByDay[currentDay]?.size ?: 0,
                column = planByDay[currentDay]?.size ?: 0
            )

            // Stops at endDay before incrementing, so an endDay of Long.MAX_VALUE cannot overflow
            // the counter.
            if (currentDay == endDay) break
            currentDay += 1
        }

        downstream.emit(items)
    }
}
