package app.ui.navigation

import android.view.inputmethod.EditorInfo
import app.flowbinding.TextViewEditorActionEvent

/**
 * A predicate comparing the action of an editor event with IME_ACTION_DONE.
 *
 * @return Returns true if the event's action is IME_ACTION_DONE.
 */
object StatusSixPredicate : (TextViewEditorActionEvent) -> Boolean {
	/**
	 * True only for the Done action; Next, Go, Search and the others fail.
	 */
	override fun invoke(event: TextViewEditorActionEvent) = event.actionId == EditorInfo.IME_ACTION_DONE
}
