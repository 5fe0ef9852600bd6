/*
 * Turns the feature table's change stream into sorted StartItem lists. collect wraps the
 * downstream collector in Collector and subscribes to the upstream. Each upstream list is
 * converted in emit and passed on at once, so nothing is buffered or carried over between
 * emissions.
 */
package app.db.flow

import app.model.FeatureEntity
import app.project.model.StartItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeaturesFlowMapper(
    private val upstream: Flow<List<FeatureEntity>>,
    private val repository: FeatureRepositoryImpl
) : Flow<List<StartItem>> {
    override suspend fun collect(collector: FlowCollector<List<StartItem>>) {
        upstream.collect(Collector(collector, repository))
    }

    class Collector(
        private val downstream: FlowCollector<List<StartItem>>,
        private val repository: FeatureRepositoryImpl
    ) : FlowCollector<List<FeatureEntity>> {
        override suspend fun emit(value: List<FeatureEntity>) {
            // An empty list is never passed downstream. It becomes five placeholders with ids and
            // itemOrder 1, 2, 3, 4, 5 and every text and image field empty. Otherwise each entity
            // is mapped back field by field, with sortIndex going to itemOrder and mobileFeatureId
            // going to id, and the result is sorted by itemOrder.
            downstream.emit(
                if (value.isEmpty()) {
                    // Если БД пустая, возвращаем список с заполнителями
                    List(5) { index ->
                        StartItem(
                            id = index + 1,
                            itemOrder = index + 1,
                            title = "",
                            description = "",
                            imageUrl = "",
                            darkImageUrl = ""
                        )
                    }.sortedWith(FeatureOrderComparator())
                } else {
                    // Преобразуем и сортируем элементы
                    value.map { entity -> 
                        StartItem(
                            id = entity.mobileFeatureId,
                            itemOrder = entity.sortIndex,
                            title = entity.name,
                            description = entity.description,
                            imageUrl = entity.imageUrl,
                            darkImageUrl = entity.darkImageUrl
                        )
                    }.sortedWith(FeatureListComparator())
                }
            )
        }
    }
}
