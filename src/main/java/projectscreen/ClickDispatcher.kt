package projectscreen

import android.view.View
import databinding.FragmentProjectBinding

/**
 * A tap on the project toolbar (id 27) opens the view-type selector, as a tap on the selector
 * itself does.
 */
class ClickDispatcher(private val id: Int, private val binding: FragmentProjectBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (id == 27) binding.appBarProject.binding.viewTypeSpinner.performClick()
    }
}
