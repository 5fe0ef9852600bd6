/*
 * Item matcher that accepts only EmptyTrackerListItem instances, whatever the list or position.
 */
package ui.tasks.delegates

import app.ui.items.EmptyTrackerListItem

@Suppress("FunctionName")
internal val ZeroDataTaskFilter: (Any?, List<*>, Int) -> Boolean = { item, _, _ -> item is EmptyTrackerListItem }
