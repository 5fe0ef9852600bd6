package app.flowbinding

import android.view.KeyEvent
import android.widget.TextView
import flowutils.safeOffer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import threads.checkMainThread

/**
 * Method to return a Flow for keyboard user action
 * In other words - any action that user may take from the currently active view where keyboard is shown (normally - an EditText view)
 * @param handled A predicate which indicates that the event was handled internally and should not be propagated to other listeners.
 * @return A Flow which emits TextViewEditorActionEvent instance
 */
fun TextView.editorActionEvents(handled: (TextViewEditorActionEvent) -> Boolean): Flow<TextViewEditorActionEvent> = callbackFlow {
    // Collection must start on the main thread, where the listener is set.
    checkMainThread()
    // Set event listener
    val listener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Create and emit TextViewEditorActionEvent object
            val editorEvent = TextViewEditorActionEvent(v, actionId)
            // Only events the predicate accepts are emitted and reported as consumed. The rest
            // return false, so default editor handling still runs.
            return if (handled(editorEvent)) {
                safeOffer(editorEvent)
                true
            } else {
                false
            }
        }
    }
    // Replaces any editor action listener already set, since a TextView holds only one.
    setOnEditorActionListener(listener)
    // If for some reason the Flow gets closed, we set callback to null
    awaitClose { setOnEditorActionListener(null) }
}
