package app.ui.dragboard

import com.woxthebox.draglistview.BoardView
import com.woxthebox.draglistview.ColumnProperties

/** Inserts a board column at [index], described by [state] (adapter, layout, colours, header). */
fun BoardView.insertColumn(index: Int, state: DragState) {
    val properties = ColumnProperties.Builder.newBuilder(state.dragListener)
        .setLayoutManager(state.recyclerCallback)
        .addItemDecorations(*state.decorations.toTypedArray())
        .setHasFixedItemSize(state.animated)
        .setColumnBackgroundColor(state.startPosition)
        .setItemsSectionBackgroundColor(state.endPosition)
        .setHeader(state.draggedView)
        .build()
    insertColumn(index, properties)
}

/** Moves a task between rows or columns without scrolling to it. */
fun BoardView.moveItem(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int) =
    moveItem(fromColumn, fromRow, toColumn, toRow, false)
