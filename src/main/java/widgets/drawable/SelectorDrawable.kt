/*
 * Switches between two SelectionIndicator drawables by the view's selected state: the SELECTED one
 * while state_selected is set, and the default one otherwise. setSelectionMode passes the mode to
 * both, so they stay matched whichever one is showing.
 */
package widgets.drawable

import android.content.Context
import android.graphics.drawable.StateListDrawable

class SelectorDrawable(context: Context) : StateListDrawable() {

    private val selectedDrawable = SelectionIndicator(context).apply {
        state = SelectionIndicator.SelectionState.SELECTED
    }
    private val unselectedDrawable = SelectionIndicator(context)

    private var selectionMode = SelectionIndicator.SelectionMode.SINGLE

    init {
        addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        addState(intArrayOf(-android.R.attr.state_selected), unselectedDrawable)
    }

    fun setSelectionMode(mode: SelectionIndicator.SelectionMode) {
        selectionMode = mode
        selectedDrawable.mode = mode
        unselectedDrawable.mode = mode
    }

}
