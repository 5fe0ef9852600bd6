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
