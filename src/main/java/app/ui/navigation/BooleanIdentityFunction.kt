/*
 * Boolean function object that returns its argument unchanged.
 */
package app.ui.navigation

object BooleanIdentityFunction : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean = value
}
