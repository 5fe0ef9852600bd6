/*
 * Re-emits each upstream task list after converting it with AppUtils.toEventDtos and keeping only
 * the tasks done today.
 */
package app.db.flow

import android.text.format.DateUtils
import app.project.model.ProjectFullInfoTaskDto
import app.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoneTodayTasksFlow(
    private val upstream: Flow<List<ProjectFullInfoTaskDto>>,
) : Flow<List<ProjectFullInfoTaskDto>> {
    override suspend fun collect(collector: FlowCollector<List<ProjectFullInfoTaskDto>>) {
        upstream.collect { eventEntities ->
            val models = AppUtils.toEventDtos(eventEntities)
            // A task is kept if its factDate is non-null and today, or if any factArrayDate entry
            // is today; a null factArrayDate counts as no match.
            val filtered = models.filter {
                (it.factDate != null && DateUtils.isToday(it.factDate)) || (it.factArrayDate?.any { time -> DateUtils.isToday(time) } == true)
            }
            collector.emit(filtered)
        }
    }
}
