/*
 * Bind callback for a status row. It ignores the payload list and copies the holder's current item
 * into the views: the position as text and the collapsed flag as the radio button state.
 */
package app.items

import android.widget.RadioButton
import android.widget.TextView
import ui.binding.StatusBinding
import app.ui.items.ProjectStatusItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

class CountRadioBinder(
    private val binding: StatusBinding,
    private val delegate: AdapterDelegateViewHolder<ProjectStatusItem>
) :  (List<Any>) -> Unit by ({
    val positionText = binding.positionText as TextView
    positionText.text = delegate.item.position.toString()
    val secondary = binding.secondary as RadioButton
    secondary.isChecked = delegate.item.collapsed
	})
