package userbindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The views of a user row (item_user_checkable): the row, its UserView and its check box. The
 * callers cast each to the type they need; type tells which row layout built it.
 */
class UserItemBinding(
    private val rootView: View,
    @JvmField val container: Any,
    @JvmField val userView: Any,
    @JvmField val checkBox: Any,
    @JvmField val type: Int,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
