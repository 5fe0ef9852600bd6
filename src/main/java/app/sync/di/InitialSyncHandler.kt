/*
 * Declares a screen-binding contract told when the initial sync fragment starts, plus a volatile
 * holder that publishes one shared instance across threads.
 */
package app.sync.di

import app.ui.bindings2.ScreenBindings
import ru.cylara.sync.impl.ui.fragments.InitialSyncFragment

interface InitialSyncHandler : ScreenBindings {
    fun onSyncStarted(fragment: InitialSyncFragment)

    interface SyncDataSource : SyncDataProvider

    companion object {
        const val BEGIN_STATE = 0
    }

    object Holder {
        @Volatile
        var instance: InitialSyncHandler? = null
    }
}
