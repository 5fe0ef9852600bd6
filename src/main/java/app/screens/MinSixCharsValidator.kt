/*
 * True when the input has at least six characters: "12345" fails and "123456" passes.
 */
package app.screens

object MinSixCharsValidator : Function1<CharSequence, Boolean> {
    override fun invoke(p1: CharSequence): Boolean {
        return p1.length >= 6
    }
}
