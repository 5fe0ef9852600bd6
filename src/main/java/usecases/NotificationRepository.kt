package usecases

/**
 * Asks every placed home-screen tasks widget to reload.
 */
interface NotificationRepository {
    fun updateWidgets()

    /** updateWidgets, as the task use cases name it after a write. */
    fun refresh() = updateWidgets()
}
