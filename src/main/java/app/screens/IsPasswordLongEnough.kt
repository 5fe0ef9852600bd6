/*
 * True when the text has at least 6 characters: "abcde" fails and "abcdef" passes.
 */
package app.screens

internal object IsPasswordLongEnough : (CharSequence) -> Boolean {
    override fun invoke(p1: CharSequence): Boolean {
        return p1.length >= 6
    }
}
