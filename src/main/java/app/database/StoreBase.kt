package app.database

import dao.BaseDao
import kotlinx.coroutines.flow.s0_2

abstract class StoreBase : BaseDao() {
    /**
     * Subclasses supply this stream, and its element type is left open.
     */
    abstract fun observeItems(): s0_2<*>
}
