package api

import app.di2.AppInjector

/** The app's object graph, as the board screen asks for it. */
object AppComponent {
    fun get(): AppInjector = AppInjector.instance
}
