package flows

import android.widget.EditText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import textinput.textChanges

/** The field's text after each change that [predicate] accepts. */
fun EditText.textChangesFlow(predicate: (String) -> Boolean): Flow<String> =
    textChanges().map { it.toString() }.filter(predicate)
