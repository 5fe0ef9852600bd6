package projectscreen

import android.annotation.SuppressLint
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import app.ui.navigation.ProjectTableMenuCallback
import databinding.FragmentProjectBinding
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectTableFragment

/**
 * Shared click listener; [id] selects what a tap does on [target]. 27: a tap on the project
 * toolbar (target FragmentProjectBinding) opens the view-type selector, as a tap on the selector
 * itself does. 28: a tap on the table's first column (target ProjectTableFragment) opens the
 * name / name-and-description menu anchored at the tapped view.
 */
class ClickDispatcher(private val id: Int, private val target: Any) : View.OnClickListener {
    @SuppressLint("RestrictedApi")
    override fun onClick(v: View?) {
        when (id) {
            27 -> (target as FragmentProjectBinding).appBarProject.binding.viewTypeSpinner.performClick()
            28 -> {
                val fragment = target as ProjectTableFragment
                val view = v!!
                val context = fragment.requireContext()
                val menu = MenuBuilder(context)
                MenuInflater(context).inflate(R.menu.table_first_column_menu, menu)
                menu.setCallback(ProjectTableMenuCallback(fragment, view))
                MenuPopupHelper(context, menu, view).show()
            }
        }
    }
}
