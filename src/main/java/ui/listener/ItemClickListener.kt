package ui.listener

import android.view.View
import app.launcher.LaunchItem
import ui.holder.SimpleWithIconViewHolder

/**
 * Click on a row of SimpleWithIconAdapter: type 1 hands the row's launch intent to the holder's
 * callback.
 */
class ItemClickListener(
    private val holder: SimpleWithIconViewHolder,
    private val type: Int,
    private val item: LaunchItem,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            1 -> item.intent?.let(holder.callback)
        }
    }
}
