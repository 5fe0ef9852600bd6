package board

import android.view.View
import com.woxthebox.draglistview.BoardView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.cylara.core.ui.SideEffect
import ru.cylara.ui.fragments.ProjectBoardFragment
import ui.viewmodels.DefaultState
import ui.viewmodels.ProjectBoardViewModel
import ui.viewmodels.TaskFilterAdapter

/** The search text typed in the project's toolbar: the board searches the project with it. */
class ProjectFilterEffectRenderer(private val fragment: ProjectBoardFragment) : suspend (String) -> Unit {
    override suspend fun invoke(query: String) {
        fragment.viewModel.actionChannel.trySend(
            ProjectBoardViewModel.Action.Search(fragment.boardArgs.projectId, query)
        )
    }
}

/** The project filter's effects: a new filter is applied to the board, a refresh syncs it. */
class ProjectFilterEventCollector(private val fragment: ProjectBoardFragment) : suspend (SideEffect) -> Unit {
    override suspend fun invoke(effect: SideEffect) {
        when (effect) {
            is TaskFilterAdapter ->
                fragment.viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.ApplyFilter(effect.filter))
            is DefaultState -> fragment.viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.Sync)
        }
    }
}

/**
 * Follows the board's horizontal scroll: the column under the point [offset] pixels from the
 * board's left edge becomes the focused column, published on [focusedColumn].
 */
class ColumnScrollListener(
    private val offset: Float,
    private val focusedColumn: MutableStateFlow<Int>,
    private val fragment: ProjectBoardFragment,
) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val boardView = view as BoardView
        val x = scrollX + offset
        val column = (0 until boardView.columnCount).firstOrNull {
            val columnView = boardView.getRecyclerView(it).parent as View
            x >= columnView.left && x < columnView.right
        } ?: return
        focusedColumn.value = column
    }
}
