/*
 * Handles the result sent back after task creation on the project screen. It always shows the
 * overlay container, then finds the page currently on top. For a list page it reads the first
 * visible position, and for the board it refocuses the column named in the result. It shows a
 * task-added notification only when a task was created and that position is above zero.
 */
package app.ui.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.livedata.ViewActions
import app.tasks.ui.ShowTaskAddedNotificationAction
import app.ui.bindings.ProjectBinding
import ru.cylara.R
import ru.cylara.core.ui.views.TaskAddedNotificationView
import ru.cylara.ui.fragments.ProjectBoardFragment
import ru.cylara.ui.fragments.ProjectCalendarFragment
import ru.cylara.ui.fragments.ProjectFragment
import ru.cylara.ui.fragments.ProjectTableFragment
import ru.cylara.ui.fragments.ProjectTodoListFragment
import ru.cylara.ui.fragments.ProjectTrackerFragment
import ui.viewmodels.ProjectBoardViewModel

class TaskCreatedResultListener(
  private val fragment: ProjectFragment
) : Function2<String, Bundle, Unit> {
  override fun invoke(
    requestKey: String,
    bundle: Bundle
  ) {
    val wasCreated: Boolean = bundle.getBoolean("task_was_created")
    val projectBinding: ProjectBinding = fragment.binding

    projectBinding.overlayContainer.visibility = View.VISIBLE

    // The visible page lives inside the nested host fragment.
    val fragments: List<Fragment> = fragment.childFragmentManager.fragments
    // last() throws NoSuchElementException on an empty list, so both the project fragment and its
    // host fragment must already have children when the result arrives.
    val hostFragment: Fragment = fragments.last()
    val hostChildFragments: List<Fragment> =
        hostFragment.childFragmentManager.fragments
    val topVisibleFragment: Fragment = hostChildFragments.last()

    // The four list pages must use a LinearLayoutManager or the cast throws;
    // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) for an empty list, which
    // blocks the notification.
    val focusedPosition: Int = when (topVisibleFragment) {
      is ProjectTodoListFragment ->
        (topVisibleFragment.binding.recyclerView.layoutManager
            as LinearLayoutManager).findFirstVisibleItemPosition()

      is ProjectTrackerFragment ->
        (topVisibleFragment.binding.recyclerView.layoutManager
            as LinearLayoutManager).findFirstVisibleItemPosition()

      is ProjectCalendarFragment ->
        (topVisibleFragment.binding.recyclerView.layoutManager
            as LinearLayoutManager).findFirstVisibleItemPosition()

      is ProjectTableFragment ->
        (topVisibleFragment.binding.recyclerView.layoutManager
            as LinearLayoutManager).findFirstVisibleItemPosition()

      is ProjectBoardFragment -> {
        val columnIdx: Int = bundle.getInt("column_index")
        // A column_index of -1 skips refocusing, and a missing key reads as 0, which focuses the
        // first column. Either way the board yields 1, as does any other page type, so it passes
        // the position check.
        if (columnIdx != -1) {
          topVisibleFragment.viewModel.actionChannel.trySend(
            ProjectBoardViewModel.Action.SetFocusedColumn(columnIdx)
          )
          topVisibleFragment.binding.boardView.scrollToColumn(columnIdx, true)
        }
        1
      }

      else -> 1
    }

    // Example: a created task with first visible position 0 shows nothing, while position 3 shows
    // the notice.
    if (wasCreated && focusedPosition > 0) {
      val isMultiply: Boolean = bundle.getBoolean("is_multiply", false)
      val message: String = if (isMultiply) {
        fragment.getString(R.string.tasks_added)
      } else {
        fragment.getString(R.string.task_added)
      }

      // Skipped when the fragment has no view, because viewLifecycleOwner below needs one.
      if (fragment.view != null) {
        val notificationView: TaskAddedNotificationView =
            projectBinding.taskAddedView

        val scope: LifecycleCoroutineScope =
            fragment.viewLifecycleOwner.lifecycleScope

        val action = ShowTaskAddedNotificationAction(
          scope,
          message,
          notificationView
        )

        ViewActions.runOnView(
          notificationView,
          action
        )
      }
    }
  }
}
