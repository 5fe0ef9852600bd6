/*
 * Predicate true when text holds any non-whitespace character; empty text gives false.
 */
package app.zaldalix

object NonBlankPredicate : (CharSequence) -> Boolean {

    override fun invoke(text: CharSequence): Boolean {
        return !text.isBlank()
    }
}
