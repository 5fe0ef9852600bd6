/*
 * Base on BaseDao whose subclasses must supply a Flow of their items.
 */
package app.database

import dao.BaseDao
import kotlinx.coroutines.flow.Flow

abstract class StoreBase : BaseDao() {
    abstract fun observeItems(): Flow<*>
}
