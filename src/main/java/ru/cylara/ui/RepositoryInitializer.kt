/*
 * Returns the feature flow of the shared AuthComponent, first creating an AuthGraph from AppGraph
 * and storing it when none exists. The second null check, made inside a lock on AuthComponent's
 * class, stops concurrent first calls from building two graphs.
 */
package ru.cylara.ui

import app.auth.di.AuthComponent
import app.auth.di.AuthGraph
import app.di2.AppGraph
import app.features.FeatureFlowSource
import app.features.FeaturesProvider

object RepositoryInitializer : () -> FeatureFlowSource {
    override fun invoke(): FeatureFlowSource {

        var featuresProvider: FeaturesProvider? = AuthComponent.instance
        if (featuresProvider == null) {
            val authComponent = synchronized(AuthComponent::class) {
                AuthComponent.instance ?: AuthGraph(AppGraph.instance).also { AuthComponent.instance = it }
            }
            featuresProvider = authComponent
        }

        return featuresProvider.getFeatureFlow()
    }
}
