package usecases

/**
 * Asks every placed home-screen tasks widget to reload.
 */
interface NotificationRepository {
    fun updateWidgets()
}
