package app.db.flow

import app.model.FeatureEntity
import app.project.model.StartItem
import repository.ItemSource
import ru.cylara.core.db.impl.AppFeaturesDatabase

/**
 * Репозиторий для управления элементами списка
 */
class FeatureRepositoryImpl(
    database: AppFeaturesDatabase
) : ItemSource {

    /**
     * Taken once at construction and reused for every call.
     */
    private val dao = database.getFeatureDao()

    /**
     * Получить flow для наблюдения за изменениями
     */
    override fun getDao(): FeaturesFlowMapper = FeaturesFlowMapper(dao.observeChanges(), this)

    /**
     * Вставить или заменить элементы в БД
     */
    override fun insertItems(items: List<StartItem>) {
        // Clearing first makes this a full replacement: rows not in items are gone, and an empty
        // list leaves the table empty.
        dao.clear()
        // Every field, including id, is copied from the item unchanged.
        dao.saveAll(items.map { item ->
            FeatureEntity(
                itemOrder = item.itemOrder,
                title = item.title,
                name = item.name,
                id = item.id,
                mail = item.mail,
                x = item.x
            )
        })
    }
}
