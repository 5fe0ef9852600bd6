/*
 * Commits the last checklist row of the edit-task screen when focus leaves, but only if that row
 * is expanded. It reads the row's data item from the adapter's differ list and its on-screen view
 * from the layout manager. An empty title calls addAddFileItem; otherwise it collapses the item
 * and passes an edited copy with the typed name and checkbox state to checklistCallbacks.onUpdate.
 */
package app.ui.navigation

import android.widget.CheckBox
import android.widget.EditText
import app.listeners.FocusChangeListener
import app.ui.items.ChecklistItem
import ru.cylara.R
import ru.cylara.ui.fragments.EditTaskFragment

class EditTaskChecklistFocusListener(
    private val fragment: EditTaskFragment,
) : FocusChangeListener {
    override fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            return
        }

        val lastItem = fragment.checklistAdapter.differ.currentList.lastOrNull()
            as? ChecklistItem

        // findViewByPosition returns null when the last row is not laid out, for example scrolled
        // off screen, and that case returns below without saving.
        val lastEditItem = fragment.binding.checklistContainer.checklistList.layoutManager
            ?.findViewByPosition(fragment.checklistAdapter.differ.currentList.size - 1)

        if (lastItem == null || lastEditItem == null || !lastItem.expanded) {
            return
        }

        val titleBd = lastEditItem.findViewById<EditText>(R.id.checklistItemName)

        if (titleBd.text.isEmpty()) {
            EditTaskFragment.addAddFileItem(fragment)
        } else {
            val isDoneBd = lastEditItem.findViewById<CheckBox>(R.id.checkbox)
            lastItem.expanded = false
            fragment.checklistCallbacks.onUpdate(
                dto = lastItem.dto.copy(
                    name = titleBd.text.toString(),
                    isDone = isDoneBd.isChecked,
                ),
                name = titleBd,
            )
        }
    }
}
