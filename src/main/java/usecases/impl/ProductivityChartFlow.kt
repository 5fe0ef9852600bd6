/*
 * Builds a cold flow of per-day chart entries: each collect subscribes to source anew through a
 * fresh ProductivityChartCollector bound to the caller's collector and the fixed day range.
 */
package usecases.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import data.model.ProjectTaskDTO
import tasks.Cursor2

class ProductivityChartFlow(
    private val source: Flow<List<ProjectTaskDTO>>,
    private val startDay: Long,
    private val endDay: Long
) : Flow<List<Cursor2>> {

    override suspend fun collect(collector: FlowCollector<List<Cursor2>>) {
        source.collect(
            ProductivityChartCollector(
                downstream = collector,
                startDay = startDay,
                endDay = endDay
            )
        )
    }
}
