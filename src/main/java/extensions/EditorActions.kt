package extensions

import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The editor action ids of this view; [handled] decides which ones are consumed. */
fun TextView.editorActions(handled: (Int) -> Boolean): Flow<Int> = callbackFlow {
    setOnEditorActionListener { _, actionId, _ ->
        if (handled(actionId)) { trySend(actionId); true } else false
    }
    awaitClose { setOnEditorActionListener(null) }
}
