/*
 * Lazily builds and caches the sync graph and the profile graph, both from AppGraph.instance,
 * using double-checked locking on each holder's class.
 */
package app.di2

import app.di3.ProfileGraph
import app.di3.UiInjector
import app.sync.di.InitialSyncHandler
import app.sync.di.SyncGraph

object ServiceProvider {

    fun uiInjector() : UiInjector {
        // Called first so that the sync graph always exists before the profile graph is built.
        syncHandler()
        // Created once and reused afterwards
        return UiInjector.Holder.instance ?: synchronized(UiInjector::class) {
            UiInjector.Holder.instance ?: ProfileGraph(AppGraph.instance).also { UiInjector.Holder.instance = it }
        }
    }

    fun syncHandler() : InitialSyncHandler{
        // Created once and reused afterwards
        return InitialSyncHandler.Holder.instance ?: synchronized(InitialSyncHandler::class) {
            InitialSyncHandler.Holder.instance ?: SyncGraph(AppGraph.instance).also { InitialSyncHandler.Holder.instance = it }
        }
    }


}
