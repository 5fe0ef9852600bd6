package premiumdi

import app.tasks.ui.component
import di.ComponentHolder
import injection.AppDependenciesImpl
import injection.Callback
import injection.PremiumFragmentInjector

/**
 * Holds the premium component, built on the first read (by the premium screen) from the network,
 * database and core components.
 */
object PremiumComponent {
    val instance: Callback? by lazy(LazyThreadSafetyMode.PUBLICATION) {
        PremiumFragmentInjector(
            AppDependenciesImpl(app.di4.AppComponent.component, ComponentHolder.component, component)
        )
    }
}
