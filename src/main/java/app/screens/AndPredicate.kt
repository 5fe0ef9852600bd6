/*
 * Function object that returns true only when both flags are true.
 */
package app.screens

internal object AndPredicate : (Boolean, Boolean) -> Boolean {
    override fun invoke(p1: Boolean, p2: Boolean): Boolean {
        return p1 && p2
    }
}
