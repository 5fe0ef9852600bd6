package textinput

import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

/** The view's text after each change; with [emitInitialState], its current text first. */
fun TextView.textChanges(emitInitialState: Boolean = false): Flow<CharSequence> {
    val changes = callbackFlow {
        val watcher = doOnTextChanged { text, _, _, _ -> trySend(text ?: "") }
        awaitClose { removeTextChangedListener(watcher) }
    }
    return if (emitInitialState) changes.onStart { emit(text) } else changes
}

/** The same as [textChanges]. */
fun TextView.observeText(emitInitialState: Boolean = false): Flow<CharSequence> = textChanges(emitInitialState)
