package app.database

import app.model.ProjectEntity
import dao.BaseDao
import kotlinx.coroutines.flow.Flow
import query.RoomQuery

abstract class DataAccess : BaseDao() {
    /**
     * Runs insertAll, then updateAll, then replaceAll. It is open, so subclasses can change this
     * sequence.
     */
    open fun saveAll(items: ArrayList<Any>, updated: ArrayList<Any>, replaced: ArrayList<Any>) {
        insertAll(items)
        updateAll(updated)
        replaceAll(replaced)
    }

    /**
     * Очищает данные и сохраняет переданный список
     */
    open fun replaceAll(items: ArrayList<Any>) {
        // Clearing must come before inserting. In the reverse order, the new items would be
        // removed right after being written.
        clearAll()
        insertItems(items)
    }

    abstract fun updateCount(key: String, count: Int)

    abstract fun deleteAll(items: ArrayList<Any>)

    abstract fun clearAll()

    abstract fun getValue(key: String): String?

    abstract fun getAll(): ArrayList<Any>

    abstract fun getItem(id: String): ProjectEntity?

    abstract fun getItemsByKey(key: String): ArrayList<Any>

    abstract fun getItems(): ArrayList<Any>

    abstract fun getCount(): Int

    abstract fun getAllItems(): ArrayList<Any>

    abstract fun updateAll(items: ArrayList<Any>)

    abstract fun insertItems(items: ArrayList<Any>)

    abstract fun deleteItem(key: String)

    abstract fun resetItem(key: String)

    abstract fun observeState(): Flow<*>

    abstract fun getState(): RoomQuery

    abstract fun observeAll(): Flow<*>
}
