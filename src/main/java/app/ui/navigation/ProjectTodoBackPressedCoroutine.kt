package app.ui.navigation

class ProjectTodoBackPressedCoroutine(
    val callback: ProjectTodoBackCallback,
) {
    suspend fun onEnabledChanged(isEnabled: Boolean) {
        // Inverted: the back callback is enabled exactly when isEnabled is false.
        callback.isEnabled = !isEnabled
    }
}
