/*
 * Backs the view-type spinner with an ArrayAdapter that uses the platform's simple spinner layouts
 * for the closed view and for dropdown rows. Divider entries are the exception: in the dropdown
 * each one becomes a blank spacer of its own height, and it cannot be selected.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import spinner.DividerSpinnerItem
import util.dpToPxRounded

/** The view-type spinner's rows: [DividerSpinnerItem]s and view types (shown by name). */
class ViewTypeAdapter(context: Context, items: List<Any>) :
    ArrayAdapter<Any>(context, android.R.layout.simple_spinner_item, items) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * Only divider entries are disabled, so a tap on a spacer neither selects it nor closes the
     * dropdown onto it.
     */
    override fun isEnabled(position: Int): Boolean = getItem(position) !is DividerSpinnerItem

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        if (item is DividerSpinnerItem) {
            return View(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPxRounded(item.heightDp))
            }
        }
        // A recycled spacer is a plain View, not a TextView, so it is dropped and the base class
        // inflates a fresh text row instead of reusing it.
        return super.getDropDownView(position, convertView?.takeIf { it is android.widget.TextView }, parent)
    }
}
