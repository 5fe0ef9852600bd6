package shared

import android.view.View
import android.widget.EditText
import ui.binding.AppBarBinding

/**
 * The search toolbar's back arrow: empties the search field when [clearQuery] is set, takes the
 * focus from [focusView] when given, then runs [onClose].
 */
class SearchNavigationClickListener(
    private val clearQuery: Boolean,
    private val binding: AppBarBinding,
    private val focusView: View?,
    private val onClose: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (clearQuery) (binding.searchQuery as EditText).setText("")
        focusView?.clearFocus()
        onClose()
    }
}
