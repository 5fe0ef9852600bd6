/*
 * A singleton callback that does nothing when invoked, passed where a no-argument action is
 * required.
 */
package app.ui.navigation

object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
