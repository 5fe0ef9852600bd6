package ru.cylara.ui

import app.auth.di.AuthComponent
import app.auth.di.AuthComponent2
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
        val appComponent = app.di4.AppComponent.component
        val accountComponent = di.ComponentHolder.ComponentLocator.component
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
                AuthComponent.instance ?: AuthComponent2(coreComponent)
            }
            AuthComponent.instance = authComponent
            featuresProvider = authComponent
        }

        return featuresProvider.getFeatureFlow()
    }
}
