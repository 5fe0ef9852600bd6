package selectable

import app.checklist.SelectObserver

/**
 * Holds the listener of the selection list's string-id rows (projects, statuses, repeat rules).
 */
object ChildActionFragment {
    interface Listener : SelectObserver
}
