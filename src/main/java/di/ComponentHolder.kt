/*
 * Builds one AppComponent on the first access of component and returns it afterwards. PUBLICATION
 * mode lets concurrent first calls run the factory more than once, but only one result is kept.
 */
package di

import app.tasks.ui.component
import core.ComponentApi

sealed interface ComponentHolder : ComponentApi {

    companion object ComponentLocator {
        private object ComponentFactory : () -> ComponentHolder {
            override fun invoke(): AppComponent {
                return AppComponent(app.tasks.ui.component)
            }
        }

        private val componentLazy: Lazy<ComponentHolder> = lazy(LazyThreadSafetyMode.PUBLICATION, ComponentFactory)

        val component: ComponentHolder get() = componentLazy.value
    }
}
