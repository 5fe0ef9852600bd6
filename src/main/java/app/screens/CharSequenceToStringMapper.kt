/*
 * Converts any CharSequence to a String by calling its toString.
 */
package app.screens

object CharSequenceToStringMapper : Function1<CharSequence, String> {
    override fun invoke(p1: CharSequence): String {
        return p1.toString();
    }
}
