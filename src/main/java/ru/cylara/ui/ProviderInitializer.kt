/*
 * Returns the process-wide SyncComponent, building SyncComponentImpl from the app, account and
 * imported components when none is stored yet. The null check runs once without a lock and again
 * inside a lock on SyncComponent's class. This way, two first callers that both saw null cannot
 * each store their own instance.
 */
package ru.cylara.ui

import account.AccountComponent
import application.AppComponent
import app.tasks.ui.component
import sync.SyncComponent
import app.sync.di.SyncComponentImpl
import app.sync.di.SyncDependenciesImpl

object ProviderInitializer : () -> SyncComponent {
    override fun invoke(): SyncComponent {
        val accountComponent = AccountComponent.getInstance()
        val appComponent = AppComponent.getInstance()
        val networkComponent = component
        val core = SyncDependenciesImpl(
            appComponent,
            accountComponent,
            networkComponent
        )

        var syncComponent = SyncComponent.instance
        if (syncComponent == null) {
            syncComponent = synchronized(SyncComponent::class) {
                SyncComponent.instance ?: SyncComponentImpl(core).also { SyncComponent.instance = it }
            }
        }
        return syncComponent
    }
}
