package app.database

import kotlinx.coroutines.flow.s0_2

interface SyncStore {
    fun saveAll(items: ArrayList<Any>)
    /**
     * The star projection leaves the element type open, so collectors must cast what they receive.
     */
    fun observeChanges(): s0_2<*>
    fun clear()
}
