/*
 * Stores and exposes the feature list as FeatureEntity rows in AppFeaturesDatabase. insertItems
 * writes the given StartItem values as rows, and getDao wraps the dao's change stream in
 * FeaturesFlowMapper, which maps rows back to StartItem.
 */
package app.db.flow

import app.model.FeatureEntity
import app.project.model.StartItem
import kotlinx.coroutines.flow.Flow
import repository.ItemSource
import ru.cylara.core.db.impl.AppFeaturesDatabase

/**
 * Репозиторий для управления элементами списка
 */
class FeatureRepositoryImpl(
    database: AppFeaturesDatabase
) : ItemSource {

    private val dao = database.getFeatureDao()

    /**
     * Получить flow для наблюдения за изменениями
     */
    override fun getDao(): FeaturesFlowMapper = FeaturesFlowMapper(dao.observeChanges() as Flow<List<FeatureEntity>>, this)

    /**
     * Вставить или заменить элементы в БД
     */
    override fun insertItems(items: List<StartItem>) {
        // Clearing before saving means the new list replaces the earlier rows instead of being
        // added to them.
        dao.clear()
        dao.saveAll(ArrayList(items.map { item ->
            FeatureEntity(
                sortIndex = item.itemOrder,
                name = item.title,
                description = item.description,
                mobileFeatureId = item.id,
                imageUrl = item.imageUrl,
                darkImageUrl = item.darkImageUrl
            )
        }))
    }
}
