/*
 * Gives Flow streams keyed by a string, one of them for a count.
 */
package app.database

import kotlinx.coroutines.flow.Flow

interface KeyedFlowSource {
    fun observeKey(key: String): Flow<*>
    fun observeKeyCount(key: String): Flow<*>
}
