/*
 * Base for a data-access object on BaseDao: abstract key lookups, counts, list reads, writes and
 * Flow or LiveData streams, with two open methods built only from those writes. saveAll ends in
 * replaceAll, which runs clearAll and then updateAll, so one saveAll call reaches four abstract
 * writes. An override of any of them changes what both compound methods do.
 */
package app.database

import app.model.ProjectEntity
import dao.BaseDao
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LiveData

abstract class DataAccess : BaseDao() {
    /**
     * Runs insertProjects, then insertAll, then replaceAll. It is open, so subclasses can change this
     * sequence.
     */
    open fun saveAll(items: ArrayList<Any>, updated: ArrayList<Any>, replaced: ArrayList<Any>) {
        insertProjects(items)
        insertAll(updated)
        replaceAll(replaced)
    }

    /**
     * Очищает данные и сохраняет переданный список
     */
    open fun replaceAll(items: ArrayList<Any>) {
        // clearAll must come before updateAll, or the items just written would be cleared; an
        // empty list still triggers clearAll.
        clearAll()
        updateAll(items)
    }

    abstract fun updateCount(key: String, count: Int)

    abstract fun deleteAll(items: ArrayList<Any>)

    abstract fun clearAll()

    abstract fun getValue(key: String): String?

    abstract fun getAll(): ArrayList<Any>

    abstract fun getItem(id: String): ProjectEntity?

    abstract fun getItems(key: String): ArrayList<Any>

    abstract fun getPending(): ArrayList<Any>

    abstract fun count(): Int

    abstract fun getList(): ArrayList<Any>

    abstract fun updateAll(items: ArrayList<Any>)

    abstract fun insertAll(items: ArrayList<Any>)

    abstract fun insertProjects(items: ArrayList<Any>): List<Long>

    abstract fun remove(key: String)

    abstract fun put(key: String)

    abstract fun observeState(): Flow<*>

    abstract fun getState(): LiveData<*>

    abstract fun observeAll(): Flow<*>
}
