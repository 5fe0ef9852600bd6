/*
 * Predicate that accepts a confirmation password of six or more characters.
 */
package app.ui.clicks

object ConfirmPasswordMinLength : (CharSequence) -> Boolean {
    override fun invoke(p1: CharSequence): Boolean {
        return p1.length >= 6
    }
}
