/*
 * Forces the bottom sheet of a PhotoSourceDialog into the fully expanded state whenever its view
 * tree reports a global layout pass.
 */
package app.dialogs

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.cylara.R
import ru.cylara.profile.impl.ui.dialogs.PhotoSourceDialog

/**
 * Этот класс слушает изменения в расположении
 * bottom dialog [PhotoSourceDialog] и разворачивает его
 */
class PhotoSourceLayoutListener(val dialog: PhotoSourceDialog) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Requires dialog.dialog to be showing and to contain design_bottom_sheet; otherwise the
        // null result makes the cast throw. It runs again on every layout pass.
        BottomSheetBehavior.from(
            dialog.dialog?.findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout
        ).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

}
