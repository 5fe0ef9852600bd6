/*
 * Keeps a process-wide AppComponent in a volatile slot, null until assigned.
 */
package app.core

import app.api.ChecklistSource

interface AppComponent : ChecklistSource {
    companion object Holder {
        @Volatile
        var INSTANCE: AppComponent? = null
    }
}
