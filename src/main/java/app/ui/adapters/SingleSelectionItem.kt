package app.ui.adapters

/** A row of a list where one row may be chosen. */
data class SingleSelectionItem(
    val id: Int,
    val title: String,
    val isSelected: Boolean,
)
