/*
 * Text listener that shows the third layout's end icon only while the text is non-empty.
 */
package app.ui.clicks

import databinding.ChangePasswordBinding

class ThirdFieldEndIconListener(val binding: ChangePasswordBinding) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        binding.thirdLayout.isEndIconVisible = p1.isNotEmpty()
    }
}
