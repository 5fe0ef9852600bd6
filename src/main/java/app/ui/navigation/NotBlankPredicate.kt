/*
 * Predicate that is true for text with any non-whitespace character.
 */
package app.ui.navigation

object NotBlankPredicate : (CharSequence) -> Boolean {

    override fun invoke(p1: CharSequence): Boolean {
        return !(p1.isBlank())
    }
}
