/*
 * Removes focus from the app bar's search field, then passes the search toolbar view's own query
 * field to onClear.
 */
package app.tasks.ui

import android.widget.EditText
import ui.binding.AppBarBinding
import ru.cylara.core.ui.views.SearchToolbarView

suspend fun clearSearchFocus(
    binding: AppBarBinding,
    onClear: Function1<EditText, Unit>,
    searchView: SearchToolbarView
) {
    binding.searchQuery.clearFocus()
    onClear.invoke(searchView.binding.searchQuery as EditText)
}
