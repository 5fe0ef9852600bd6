package listeners

import android.view.View
import android.widget.EditText
import ui.binding.AppBarBinding

/** The clear button: empties the search field, then runs [onClear]; [id] is the listener number. */
class SearchClickListener(
    private val binding: AppBarBinding,
    @Suppress("UNUSED_PARAMETER") id: Int,
    private val onClear: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (binding.searchQuery as EditText).setText("")
        onClear()
    }
}
