package app.tasks.ui

import ui.binding.AppBarBinding

fun forwardSearchQuery(binding: AppBarBinding, onQueryChanged: Function1<String, Unit>) {
    // Trimmed, so "  abc " is forwarded as "abc" and spaces-only input forwards an empty query.
    val query = binding.searchQuery.text.toString().trim()
    onQueryChanged.invoke(query)
}
