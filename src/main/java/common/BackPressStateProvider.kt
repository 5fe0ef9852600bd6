package common

import kotlinx.coroutines.flow.Flow

/** The activity that tells its screens whether it handles back itself (the table's name for it). */
typealias BackPressStateProvider = BackPressFlowProvider

/** true while the activity handles back itself. */
fun BackPressFlowProvider.backPressEnabled(): Flow<Boolean> = safeBackPressFlow()
