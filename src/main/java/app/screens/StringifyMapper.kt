/*
 * Returns the String form of any CharSequence through toString.
 */
package app.screens

object StringifyMapper : Function1<CharSequence, String> {
    override fun invoke(charSequence: CharSequence): String {
        return charSequence.toString();
    }
}
