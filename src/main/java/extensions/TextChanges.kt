package extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

/** The view's text on every change; with [emitCurrent] the current text comes first. */
fun TextView.textChanges(emitCurrent: Boolean): Flow<CharSequence> {
    val changes = callbackFlow<CharSequence> {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                trySend(s)
            }
            override fun afterTextChanged(s: Editable) {}
        }
        addTextChangedListener(watcher)
        awaitClose { removeTextChangedListener(watcher) }
    }
    return if (emitCurrent) changes.onStart { emit(text) } else changes
}
