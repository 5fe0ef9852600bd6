package flows

import android.widget.TextView
import app.flowbinding.TextViewEditorActionEvent
import extensions.editorActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import textinput.textChanges

/** The editor actions of this view that [handled] consumes. */
fun TextView.editorActionsFlow(handled: (TextViewEditorActionEvent) -> Boolean): Flow<TextViewEditorActionEvent> =
    editorActions { handled(TextViewEditorActionEvent(this, it)) }.map { TextViewEditorActionEvent(this, it) }

/** The view's text on each change, and first its current text when [nonNull]. */
fun TextView.textChangesFlow(nonNull: Boolean): Flow<CharSequence> = textChanges(nonNull)
