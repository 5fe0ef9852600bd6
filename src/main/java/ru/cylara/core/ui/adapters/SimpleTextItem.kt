package ru.cylara.core.ui.adapters

/** What an id in a plain text list stands for. */
enum class ItemType { TASK, PROJECT, USER }

/** One row of a plain text list: the text shown and what it stands for. */
data class SimpleTextItem(
    val text: String,
    val type: ItemType,
)
