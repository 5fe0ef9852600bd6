package app.database

import kotlinx.coroutines.flow.s0_2

/**
 * Both streams are selected by the same key string, and their element types are not fixed here.
 */
interface KeyedFlowSource {
    fun observeKey(key: String): s0_2<*>
    fun observeKeyCount(key: String): s0_2<*>
}
