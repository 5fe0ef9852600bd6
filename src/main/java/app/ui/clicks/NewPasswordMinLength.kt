/*
 * Predicate that accepts a new password of six or more characters, so five characters fail.
 */
package app.ui.clicks

object NewPasswordMinLength : (CharSequence) -> Boolean {
    override fun invoke(p1: CharSequence): Boolean {
        return p1.length >= 6
    }
}
