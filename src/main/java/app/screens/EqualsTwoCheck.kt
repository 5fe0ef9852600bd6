/*
 * Integer predicate that returns true only when its argument equals 2.
 */
package app.screens

object EqualsTwoCheck : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean {
        return it == 2
    }
}
