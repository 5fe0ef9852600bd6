package app.ui.navigation

/**
 * Выключает обработчик кнопки Назад, если флаг истинен, и включает его, если флаг ложен
 */
internal fun handleBackPressedButtonCoroutine(
    setAdapterSelectionNotNull: Boolean,
    trackerHandler: TrackerBackPressCallback
) {

    // The enabled state is written on every call, even when it is unchanged.
    if (setAdapterSelectionNotNull) {
        trackerHandler.isEnabled = false
    } else {
        trackerHandler.isEnabled = true

    }
}

/**
 * Feeds each flag of the activity's back-press flow to the tracker's back handler.
 */
class HandleBackPressedButtonCoroutine(private val trackerHandler: TrackerBackPressCallback) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) = handleBackPressedButtonCoroutine(value, trackerHandler)
}
