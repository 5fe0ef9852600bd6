package extensions

import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import textinput.observeText

/** The view's text on every change; with [emitCurrent] the current text comes first (textinput.textChanges). */
fun TextView.textChanges(emitCurrent: Boolean): Flow<CharSequence> = observeText(emitCurrent)
