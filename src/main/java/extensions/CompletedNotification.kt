package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.cylara.core.ui.views.TasksCompletedNotificationView

/** The coroutine scope of [owner]'s lifecycle (a screen's view). */
fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

/** Shows [view] with the text it holds for its usual time, in [scope]. */
fun showCompletedNotification(scope: CoroutineScope, view: TasksCompletedNotificationView) {
    scope.launch { view.show(view.text.toString(), true) }
}
