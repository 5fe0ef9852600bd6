package app.ui.navigation

import android.view.View
import androidx.fragment.app.Fragment
import app.ui2.showKeyboard
import databinding.FragmentProjectBinding

/** Run a moment after the search closes (id 14): the new-task field comes back. */
class ProjectBindingRunnable(private val id: Int, private val binding: FragmentProjectBinding) : Runnable {
    override fun run() {
        if (id == 14) binding.quickAddTask.visibility = View.VISIBLE
    }
}

/** Run a moment after the search opens (id 15): the keyboard opens on the search field. */
class FragmentViewRunnable(private val fragment: Fragment, private val id: Int, private val view: View) : Runnable {
    override fun run() {
        if (id == 15) showKeyboard(fragment.requireActivity(), view)
    }
}
