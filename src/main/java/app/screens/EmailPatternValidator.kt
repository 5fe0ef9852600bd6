/*
 * Reports whether the whole input, not just a substring of it, matches Android's
 * Patterns.EMAIL_ADDRESS.
 */
package app.screens

import android.util.Patterns

object EmailPatternValidator : Function1<CharSequence, Boolean> {
    override fun invoke(p1: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(p1).matches();
    }
}
