/*
 * Adapts a suspend Boolean callback to switch the to-do back-press callback, inverting the flag:
 * true disables the back handler and false enables it.
 */
package app.ui.navigation

import kotlin.coroutines.Continuation

class ProjectTodoBackPressedCoroutine(
    val callback: ProjectTodoBackCallback,
) : suspend (Boolean) -> Unit {
    /** The form the to-do list builds; the continuation is unused. */
    constructor(callback: ProjectTodoBackCallback, @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?) : this(callback)

    override suspend fun invoke(isEnabled: Boolean) = onEnabledChanged(isEnabled)

    suspend fun onEnabledChanged(isEnabled: Boolean) {
        // While disabled, back presses go to the next enabled callback or to the default handling.
        callback.isEnabled = !isEnabled
    }
}
