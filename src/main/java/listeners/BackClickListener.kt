package listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The back arrow: goes up one screen; [id] is the caller's listener number. */
class BackClickListener(@Suppress("UNUSED_PARAMETER") id: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
