package watchers

import android.widget.TextView
import extensions.textChanges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The view's text as a String after every change; with [emitCurrent] the current text first. */
fun TextView.afterTextChanges(emitCurrent: Boolean): Flow<String> = textChanges(emitCurrent).map { it.toString() }
