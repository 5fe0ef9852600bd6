package projectscreen

import app.ui.navigation.OfflineNotificationToggle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.cylara.ui.fragments.ProjectFragment

/**
 * Refreshes the project screen's offline banner (see [OfflineNotificationToggle]); hasNetwork is
 * true after a failed sync. The continuation argument of the lambda it was cut from is unused.
 */
class ConnectionStateUpdate(
    private val fragment: ProjectFragment,
    private val hasNetwork: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OfflineNotificationToggle(fragment, hasNetwork).toggle()
    }
}
