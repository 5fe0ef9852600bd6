package app.flows

import android.widget.TextView
import app.flowbinding.TextViewEditorActionEvent
import extensions.editorActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import textinput.textChanges as textInputChanges

/** The view's text on each change, and first its current text when [emitInitialState]. */
fun TextView.textChanges(emitInitialState: Boolean): Flow<CharSequence> =
    textInputChanges(emitInitialState)

/** The editor actions of this view that [handled] consumes. */
fun TextView.textChangesFlow(handled: (TextViewEditorActionEvent) -> Boolean): Flow<TextViewEditorActionEvent> =
    editorActions { handled(TextViewEditorActionEvent(this, it)) }.map { TextViewEditorActionEvent(this, it) }
