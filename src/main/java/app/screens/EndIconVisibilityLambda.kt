/*
 * Shows the end icon only while the text is non-empty: hidden for "", shown for "a".
 */
package app.screens

import fe.SignInBinding

internal class EndIconVisibilityLambda(
    val binding: SignInBinding
) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        binding.inputLayout.isEndIconVisible = p1.length > 0
    }
}
