package app.tasks.ui

import core.CoreComponent

/**
 * The core component, set once by SauApp.onCreate and read by every component holder.
 */
lateinit var component: CoreComponent
