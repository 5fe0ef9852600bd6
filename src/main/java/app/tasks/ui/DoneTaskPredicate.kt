/*
 * Tests whether a text view editor action was the keyboard's Done action by comparing its action
 * id with IME_ACTION_DONE.
 */
package app.tasks.ui

import android.view.inputmethod.EditorInfo
import app.flowbinding.TextViewEditorActionEvent

internal object DoneTaskPredicate : Function1<@ParameterName(name = "event") TextViewEditorActionEvent, Boolean> {
    override fun invoke(event: TextViewEditorActionEvent): Boolean {
        return event.actionId == EditorInfo.IME_ACTION_DONE
    }
}
