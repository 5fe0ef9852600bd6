package projectscreen

import android.view.View

/** Set while the blocking panel is shown: clicks do nothing. [id] is the caller's listener number. */
class DisabledClickListener(@Suppress("UNUSED_PARAMETER") id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
