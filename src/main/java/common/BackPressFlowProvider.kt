package common

import kotlinx.coroutines.flow.Flow

/**
 * An activity that tells its screens whether it handles back itself right now (true: the screen's
 * own back handling is to stand aside).
 */
interface BackPressFlowProvider {
    fun safeBackPressFlow(): Flow<Boolean>
}
