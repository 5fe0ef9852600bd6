/*
 * Dialog show listener whose action depends on type. With 0, it sets the title and configures the
 * behavior of a BaseBottomSheetDialog, then registers that dialog's state callback. With any other
 * value, it makes the sheet transparent and detaches its behavior.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.cylara.R

class DialogShowListener(
    private val owner: BottomSheetDialogFragment,
    private val type: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        when (type) {
            // Throws if type is 0 and owner is not a BaseBottomSheetDialog.
            0 -> with(owner as BaseBottomSheetDialog) {
                titleView.text = title
                val behavior = bottomSheetBehavior
                behavior.skipCollapsed = false
                behavior.isHideable = true
                // The peek height is 40% of the window's decor view height; with a 2000 px decor
                // view it is 800 px.
                behavior.peekHeight = (requireActivity().window.decorView.height * 0.4f).toInt()
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                // The callback is added after the state is set to collapsed.
                behavior.addBottomSheetCallback(bottomSheetCallback)
            }
            else -> {
                // Requires a non-null dialog that is a BottomSheetDialog.
                val bottomSheet = (dialog!! as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    // removing background to make dialog transparent
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                    val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
                    // Without a behavior the sheet is not dragged or hidden by gestures, and
                    // bottom gravity keeps it at the bottom of the screen.
                    params.behavior = null
                    params.gravity = Gravity.BOTTOM
                }
            }
        }
    }
}
