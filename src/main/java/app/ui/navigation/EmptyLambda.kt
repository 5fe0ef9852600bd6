/*
 * A shared no-op callback for places that require a function taking no arguments.
 */
package app.ui.navigation

object EmptyLambda : Function0<Unit> {
    override fun invoke() = Unit
}
