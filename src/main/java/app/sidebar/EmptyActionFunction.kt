/*
 * Shared no-op callback for places that need an action but ignore it.
 */
package app.sidebar

internal val EmptyActionFunction: () -> Unit = {}
