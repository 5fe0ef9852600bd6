package projectscreen

import app.ui.navigation.OfflineNotificationToggle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ru.cylara.ui.fragments.ProjectFragment

/**
 * Refreshes the project screen's offline banner (see [OfflineNotificationToggle]); hasNetwork is
 * true after a failed sync. The continuation argument is unused.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ConnectionStateUpdate(
    fragment: ProjectFragment,
    hasNetwork: Boolean,
    continuation: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    OfflineNotificationToggle(fragment, hasNetwork).toggle()
}
