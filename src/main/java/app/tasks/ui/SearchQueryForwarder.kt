/*
 * Passes the app bar search text, trimmed, to onQueryChanged.
 */
package app.tasks.ui

import android.widget.EditText
import ui.binding.AppBarBinding

fun forwardSearchQuery(binding: AppBarBinding, onQueryChanged: Function1<String, Unit>) {
    // Trimming turns whitespace-only input into an empty string.
    val query = (binding.searchQuery as EditText).text.toString().trim()
    onQueryChanged.invoke(query)
}
