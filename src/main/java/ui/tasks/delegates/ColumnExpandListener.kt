/*
 * Receives a column's id and its expanded flag when that column's header is tapped.
 */
package ui.tasks.delegates

interface ColumnExpandListener {
    fun onExpandChanged(columnId: String, isExpanded: Boolean)
}
