/*
 * Orders task rows with attachments before those without, since false sorts before true.
 */
package ui.viewmodels

import app.ui.items.TaskTableItem
import java.util.Comparator

class CompletedLastComparator<T> : Comparator<TaskTableItem> {
    override fun compare(o1: TaskTableItem, o2: TaskTableItem) =
        compareValues(!o1.hasAttachments, !o2.hasAttachments)

}
