package navigation

import common.BackPressFlowProvider
import kotlinx.coroutines.flow.Flow

/** The activity that tells its screens whether it handles back itself right now. */
typealias BackPressSource = BackPressFlowProvider

/** true while the activity handles back itself, so the screen's own back handling stands aside. */
fun BackPressFlowProvider.backPresses(): Flow<Boolean> = safeBackPressFlow()
