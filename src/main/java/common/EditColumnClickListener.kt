package common

import android.annotation.SuppressLint
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import app.ui.navigation.ProjectBoardMenuListener
import app.ui.navigation.binding
import ru.cylara.R
import ru.cylara.ui.fragments.ProjectBoardFragment

/**
 * A board column's edit button: a popup with edit, move left and move right, anchored to the
 * button. Moves that would pass either edge of the board are hidden.
 */
class EditColumnClickListener(
    private val fragment: ProjectBoardFragment,
    private val columnLocalId: String?,
    private val columnIndex: Int?,
) : View.OnClickListener {
    @SuppressLint("RestrictedApi")
    override fun onClick(view: View) {
        val index = checkNotNull(columnIndex)
        val context = fragment.requireContext()
        val menu = MenuBuilder(context)
        MenuInflater(context).inflate(R.menu.project_board_column_edit_popup_menu, menu)
        val popupHelper = MenuPopupHelper(context, menu, view)
        popupHelper.setForceShowIcon(true)
        // The last board column is the add-column button, so columnCount - 2 is the last real one.
        val columnCount = fragment.binding.boardView.columnCount
        if (columnCount == 2) {
            menu.findItem(R.id.moveLeft).isVisible = false
            menu.findItem(R.id.moveRight).isVisible = false
        } else if (index == 0) {
            menu.findItem(R.id.moveLeft).isVisible = false
        } else if (index >= columnCount - 2) {
            menu.findItem(R.id.moveRight).isVisible = false
        }
        menu.setCallback(ProjectBoardMenuListener(fragment, checkNotNull(columnLocalId), index))
        popupHelper.show()
    }
}
