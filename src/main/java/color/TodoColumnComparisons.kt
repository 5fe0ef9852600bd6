package color

import app.ui.items.TodoColumnHeaderItem

/** Whether two column headers show the same thing: the same column, name and expanded state. */
fun TodoColumnHeaderItem.isSameTodoColumn(other: TodoColumnHeaderItem): Boolean =
    columnId == other.columnId && columnName == other.columnName && isExpanded == other.isExpanded
