package app.click

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.bottomsheet.BaseBottomSheetDialog
import app.items.ClickListener
import app.viewholders.InviteViewHolder

/**
 * A click on a dialog's button: type picks the action, target is the dialog it acts on.
 * Type 8: the bottom sheet's close button dismisses the sheet. Type 16: the "tasks without a
 * deadline" row's button runs its listener. Type 17: the invite row's button (target: its
 * InviteViewHolder) asks its listener to invite a user. Type 29: the project screen's blocking
 * panel's second button goes back.
 */
class DialogClickListener(
    private val type: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            8 -> (target as BaseBottomSheetDialog).dismiss()
            16 -> (target as ClickListener).onAction()
            17 -> (target as InviteViewHolder).callback.onInvite()
            29 -> (target as Fragment).findNavController().popBackStack()
        }
    }
}
