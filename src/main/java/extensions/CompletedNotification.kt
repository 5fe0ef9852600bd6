package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.cylara.core.ui.views.TasksCompletedNotificationView

/** The scope a screen's notification runs in: its owner's lifecycle scope. */
fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

/**
 * Shows the completed-tasks notification with the text already set on it, for its three seconds,
 * in [scope]; the caller does not wait for it.
 */
fun showCompletedNotification(scope: CoroutineScope, view: TasksCompletedNotificationView): Job =
    scope.launch { view.show(view.text.toString(), true) }
