/*
 * Text listener that shows the primary layout's end icon only while the text is non-empty.
 */
package app.ui.clicks

import databinding.ChangePasswordBinding

class PrimaryFieldEndIconListener(val binding: ChangePasswordBinding) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        binding.primaryLayout.isEndIconVisible = p1.isNotEmpty()
    }
}
