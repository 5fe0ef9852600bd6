/*
 * Shows a task-added notice with the given text for five seconds, in a coroutine tied to the
 * lifecycle scope. After the wait, hiding the notice is handed to runOnDetach.
 */
package app.tasks.ui

import androidx.lifecycle.LifecycleCoroutineScope
import app.livedata.runOnDetach
import app.ui2.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.cylara.core.ui.views.TaskAddedNotificationView

internal class ShowTaskAddedNotificationAction(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val text: String,
    private val view: TaskAddedNotificationView
) : Function0<Unit> {

    override fun invoke() {
        lifecycleScope.launch {
            view.setText(text)
            setVisible(view, true)
            // If the scope is cancelled during this wait, the hiding step is skipped.
            delay(5000L)
            view.runOnDetach {
                setVisible(view, false)
            }
        }
    }
}
