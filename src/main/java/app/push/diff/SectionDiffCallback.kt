/*
 * Compares rows of a search screen for DiffUtil. The screen holds a start-search prompt, category
 * headers, project task headers, task rows and two empty-result placeholders. A pair matches only
 * when both sides are the same type. The prompt, the category headers and the placeholders always
 * match their own kind, so DiffUtil treats them as unchanged rows that can only move.
 */
package app.push.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.items.EmptyCategorySearchResultItem
import app.ui.items.EmptySearchResultItem
import app.ui.items.SearchCategoryHeaderItem
import app.ui.items.StartGlobalSearchItem
import app.ui.items.TaskDetailsItem
import app.ui.items.TasksHeaderItem
import app.ui.navigation.hasSameTaskContent
import app.ui.navigation.isSameTaskItem
import app.views.ListItem

class SectionDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is StartGlobalSearchItem && newItem is StartGlobalSearchItem -> true
            // Every SearchCategoryHeaderItem counts as the same unchanged row whatever category it
            // shows, so this callback never rebinds a header.
            oldItem is SearchCategoryHeaderItem && newItem is SearchCategoryHeaderItem -> true

            // A task header keeps its identity through projectId and is rebound only when
            // projectName differs.
            oldItem is TasksHeaderItem && newItem is TasksHeaderItem -> oldItem.projectName == newItem.projectName
            oldItem is TaskDetailsItem && newItem is TaskDetailsItem -> oldItem.isSameTaskItem(newItem)
            oldItem is EmptySearchResultItem && newItem is EmptySearchResultItem -> true
            oldItem is EmptyCategorySearchResultItem && newItem is EmptyCategorySearchResultItem -> true
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is StartGlobalSearchItem && newItem is StartGlobalSearchItem -> true
            oldItem is SearchCategoryHeaderItem && newItem is SearchCategoryHeaderItem -> true

            oldItem is TasksHeaderItem && newItem is TasksHeaderItem -> oldItem.projectId == newItem.projectId
            // Task rows reuse the hasSameTaskContent and isSameTaskItem extensions that the other
            // task lists here also use.
            oldItem is TaskDetailsItem && newItem is TaskDetailsItem -> oldItem.hasSameTaskContent(newItem)
            oldItem is EmptySearchResultItem && newItem is EmptySearchResultItem -> true
            oldItem is EmptyCategorySearchResultItem && newItem is EmptyCategorySearchResultItem -> true
            else -> false
        }
    }
}
