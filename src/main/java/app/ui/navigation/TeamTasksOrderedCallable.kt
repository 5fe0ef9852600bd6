/*
 * Stateless singleton Function1 that can be used as a predicate over editor action events; Done
 * passes and every other action id is rejected.
 */
package app.ui.navigation

import android.view.inputmethod.EditorInfo
import app.flowbinding.TextViewEditorActionEvent

// возвращает true, если действие редактора равно IME_ACTION_DONE
object TeamTasksOrderedCallable : Function1<TextViewEditorActionEvent, Boolean> {
    override fun invoke(it: TextViewEditorActionEvent): Boolean {
        return it.actionId == EditorInfo.IME_ACTION_DONE
    }
}
