package app.di4

import app.data.AppPrefs

interface AppComponent : AppPrefs {
    companion object ComponentHolder {
        /**
         * PUBLICATION lets concurrent first callers each build an ApiComponent, but all of them
         * get the first value stored.
         */
        val lazyComponent = lazy<AppComponent>(LazyThreadSafetyMode.PUBLICATION) {
            // Fully qualified so it does not resolve to the companion's own property.
            ApiComponent(app.tasks.ui.component)
        }

        /**
         * Delegates to lazyComponent, so the first read triggers construction.
         */
        val component: AppComponent by lazyComponent
    }
}
