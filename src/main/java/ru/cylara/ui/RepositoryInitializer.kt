package ru.cylara.ui

import account.AccountComponent
import application.AppComponent
import app.auth.di.AuthComponent
import auth.AuthComponentImpl
import app.auth.di.CoreComponentImpl
import app.tasks.ui.component
import app.features.FeatureFlowSource
import app.features.FeaturesProvider

/**
 * Lazy initializer that returns the feature flow of the shared AuthComponent, creating and storing
 * it if none exists yet.
 */
object RepositoryInitializer : () -> FeatureFlowSource {
    override fun invoke(): FeatureFlowSource {
        val appComponent = AppComponent.getInstance()
        val accountComponent = AccountComponent.getInstance()
        val networkComponent = component
        val coreComponent = CoreComponentImpl(
            appComponent,
            accountComponent,
            networkComponent
        )

        var featuresProvider: FeaturesProvider? = AuthComponent.instance
        if (featuresProvider == null) {
            // Instance is re-checked inside the lock, so one created concurrently is reused.
            val authComponent = synchronized(AuthComponent::class) {
                AuthComponent.instance ?: AuthComponentImpl(coreComponent)
            }
            AuthComponent.instance = authComponent
            featuresProvider = authComponent
        }

        return featuresProvider.getFeatureFlow()
    }
}
