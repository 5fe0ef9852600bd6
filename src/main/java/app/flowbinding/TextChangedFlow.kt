/*
 * Turns a TextView's text edits into a cold Flow of CharSequence. Each collection calls
 * checkMainThread, then attaches a TextChangeListener that offers the text on every onTextChanged.
 * The listener is removed when the flow closes.
 */
package app.flowbinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import flowutils.safeOffer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import threads.checkMainThread

fun TextView.textChanges(): Flow<CharSequence> = callbackFlow {
    checkMainThread()
    val listener = TextChangeListener(this)
    addTextChangedListener(listener)
    awaitClose { removeTextChangedListener(listener) }
}

class TextChangeListener(
    private val producerScope: ProducerScope<CharSequence>
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * Only this callback emits; the other two are left empty, so each change is sent once.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        producerScope.safeOffer(s)
    }
}
