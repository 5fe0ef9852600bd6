package app.ui.navigation

import android.view.View

/** Takes a click and does nothing (the blocking panel keeps clicks from the view under it). */
class NoOpClickListener(@Suppress("UNUSED_PARAMETER") id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
