/*
 * Returns true only when the entire text matches Android's EMAIL_ADDRESS pattern.
 */
package app.screens

import android.util.Patterns

internal object IsEmailValid : (CharSequence) -> Boolean {
    override fun invoke(p1: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(p1).matches()
    }
}
