/*
 * RecyclerView row holder that binds its view through MultiLayoutBinding.bind and keeps a
 * two-string callback.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.MultiLayoutBinding

class TextInputViewHolder(
    view: View,
    val callback: (String, String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Binding happens once at construction, so rebinding a row reuses these views.
     */
    val binding: MultiLayoutBinding = MultiLayoutBinding.bind(view)

}
