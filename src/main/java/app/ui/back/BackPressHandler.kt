package app.ui.back

import androidx.activity.OnBackPressedCallback

/**
 * Created enabled, so it consumes every back press while registered.
 */
class BackPressHandler : OnBackPressedCallback(true) {
    // Перехватывает нажатие «Назад» и ничего не делает
    override fun handleOnBackPressed() {}
}
