package app.di2

import app.tasks.ui.component
import app.di3.CoreProvider
import app.di3.ProfileComponent
import app.di3.UiInjector
import app.sync.di.InitialSyncHandler
import app.sync.di.SyncComponentImpl
import app.sync.di.SyncDependenciesImpl
import di.ComponentHolder

/**
 * Builds and caches the UiInjector and InitialSyncHandler singletons.
 */
object ServiceProvider {

    /**
     * A new CoreProvider is built on every call and used only when no instance exists yet. This
     * call also runs syncHandler first.
     */
    fun uiInjector() : UiInjector {
        val componentLocator = ComponentHolder.ComponentLocator.component
        val coreProvider = CoreProvider(
            app.di4.AppComponent.component,
            componentLocator,component,
            syncHandler()
        )
        // Created once and reused afterwards
        return UiInjector.Holder.instance ?: synchronized(UiInjector::class) {
            UiInjector.Holder.instance ?: ProfileComponent(coreProvider)
        }.also { UiInjector.Holder.instance = it }
    }

    /**
     * The same double-checked caching as uiInjector, keyed on InitialSyncHandler.Holder.
     */
    fun syncHandler() : InitialSyncHandler{
        val componentLocator = ComponentHolder.ComponentLocator.component
        val syncDependencies = SyncDependenciesImpl(
            app.di4.AppComponent.component,
            componentLocator, component
        )
        // Created once and reused afterwards
        return InitialSyncHandler.Holder.instance ?: synchronized(InitialSyncHandler::class) {
            InitialSyncHandler.Holder.instance ?: SyncComponentImpl(syncDependencies)
        }.also { InitialSyncHandler.Holder.instance = it }
    }


}
