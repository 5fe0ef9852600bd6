/*
 * Text listener that shows the secondary layout's end icon only while the text is non-empty.
 */
package app.ui.clicks

import databinding.ChangePasswordBinding

class SecondaryFieldEndIconListener(val binding: ChangePasswordBinding) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        binding.secondaryLayout.isEndIconVisible = p1.isNotEmpty()
    }
}
