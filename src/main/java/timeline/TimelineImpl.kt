/*
 * Implements Timeline over a TimelineStore, working on its items list and, for removal, its
 * adapter. Lookups scan the items in order and consider only TimelineDateItem entries.
 */
package timeline

import app.click.LocalDate
import items.TimelineDateItem
import store.TimelineStore

class TimelineImpl(
    private val store: TimelineStore
) : Timeline {

    override fun removeAt(index: Int) {
        store.items.removeAt(index)
        // Notifying with the same index right after the removal keeps the adapter's positions in
        // step with items. An out-of-range index throws in removeAt before any notification is
        // sent.
        store.adapter.notifyItemRemoved(index)
    }

    override fun clear() {
        store.clearItems()
    }

    override fun indexOf(date: LocalDate): Int {
        // Returns the first matching position, or -1 when no date item equals date.
        return store.items.indexOfFirst {
            it is TimelineDateItem && it.date == date
        }
    }

    override fun between(start: LocalDate, end: LocalDate): ArrayList<LocalDate> {
        return store.items.mapNotNullTo(ArrayList()) {
            // Both bounds are inclusive. Dates come back in store order in a new list, and if
            // start is after end the list is empty.
            if (it is TimelineDateItem && it.date >= start && it.date <= end) it.date else null
        }
    }
}
