package app.ui.navigation

import android.annotation.SuppressLint
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectTableFragment

/**
 * Taps on the table's column header; [id] selects the view: 0 the sort button (the sort menu,
 * answered by [ProjectTableMenuListener]), 1 the third column (its column mode menu; column 2 is
 * the right meta column).
 */
class ProjectTableClickListener(
    private val fragment: ProjectTableFragment,
    private val id: Int,
) : View.OnClickListener {
    @SuppressLint("RestrictedApi")
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val context = fragment.requireContext()
                val menu = MenuBuilder(context)
                MenuInflater(context).inflate(R.menu.table_sort_menu, menu)
                menu.setCallback(ProjectTableMenuListener(fragment))
                MenuPopupHelper(context, menu, view).show()
            }
            else -> fragment.showColumnMenu(view, 2)
        }
    }
}

/** A tap on the table's second column: its column mode menu (column 1, the left meta column). */
class ProjectTableTrackerClickListener(
    private val fragment: ProjectTableFragment,
    @Suppress("unused") private val id: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showColumnMenu(view, 1)
    }
}
