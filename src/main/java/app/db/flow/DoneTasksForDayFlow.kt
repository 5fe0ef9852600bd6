package app.db.flow

import app.project.model.ProjectFullInfoTaskDto
import app.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters each upstream list to tasks done on the day given by dayMillis; the bounds are
 * recomputed per emission.
 */
class DoneTasksForDayFlow(
    private val upstream: Flow<List<ProjectFullInfoTaskDto>>,
    private val dayMillis: Long,
) : Flow<List<ProjectFullInfoTaskDto>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectFullInfoTaskDto>>) {
        upstream.collect { eventEntities ->
            val models = AppUtils.toEventDtos(eventEntities)
            val dayStart = AppUtils.endOfDayMillisFromDays(dayMillis)
            val dayEnd = AppUtils.startOfDayMillisFromDays(dayMillis)
            // A task counts for the day if its fact date or any of its fact array dates falls into the day
            val filtered = models.filter {
                // A null factArrayDate makes the second test false instead of throwing.
                util.isInRange(it.factDate, dayStart, dayEnd) || (it.factArrayDate?.any { time -> dayStart + 1 <= time && time < dayEnd } == true)
            }
            // Emits for every upstream list, even when nothing matches, so tasks leaving the day
            // disappear.
            collector.emit(filtered)
        }
    }
}
