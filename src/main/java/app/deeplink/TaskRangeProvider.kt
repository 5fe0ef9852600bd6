/*
 * Supplies the list items between two adapter positions; a dragged row's move asks for them.
 */
package app.deeplink

import app.views.ListItem

interface TaskRangeProvider {
    fun tasksBetween(from: Int, to: Int): List<ListItem>
}
