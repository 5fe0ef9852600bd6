package app.flowbinding

import android.widget.TextView

/**
 * Class for storing editor action events of a TextView
 */
class TextViewEditorActionEvent(view: TextView, actionId: Int) {
    /**
     * Holds the action id exactly as the editor listener received it.
     */
    val actionId = actionId
}
