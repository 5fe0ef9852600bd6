/*
 * Shows a project's tasks as a draggable board of columns, each backed by a normal or zoomed
 * adapter kept in a map by column key. Adapter callbacks and the board listener turn user actions
 * into Action messages on ProjectBoardViewModel's actionChannel. Board state, filter state, search
 * query and filter events come back through renderers and collectors bound to the view lifecycle
 * in onViewCreated. After a task is dropped, the code moves it so open tasks stay above closed
 * ones, then sends the task order of every column. Ready-mark toggles are buffered in the view
 * model's tasksCache and republished through tasksFlow, and a network callback registered in
 * onResume and removed in onPause turns pull-to-refresh on or off.
 */
package ru.cylara.ui.fragments

import app.checklist.BoardAdapter
import app.checklist.NotificationCallbacks
import app.checklist.NotificationListener
import app.checklist.ZoomedBoardAdapter
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui2.BaseFragment
import app.ui2.ScreenEffect
import app.ui.navigation.BackPressedButtonCollector
import app.ui.navigation.ProjectBoardToSelectableItemAction as BoardAssigneeResultListener
import board.ColumnScrollListener as BoardScrollCollector
import app.ui.navigation.BoardStateRenderer
import board.FocusedColumnCollector
import board.ItemTouchListener
import app.ui.navigation.ProjectBoardBackCallback
import app.ui.navigation.ProjectBoardFilterStateAdapter
import app.ui.navigation.ProjectBoardFragmentArgs
import board.ProjectDialogResultListener
import board.ProjectFilterEffectRenderer
import board.ProjectFilterEventCollector
import board.countsAsOpen
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.ResultCallback
import board.BoardClickDispatcher as ClickDispatcher
import clicks.HeaderClickDispatcher
import com.woxthebox.draglistview.BoardView
import common.EditColumnClickListener
import app.tasks.ui.ItemState
import api.AppComponent
import app.sync.OpenProjectBoardAddColumnFragment
import app.ui.dragboard.DragState
import extensions.applyProjectColor
import extensions.connectivityManager
import extensions.isNetworkAvailable
import extensions.launchOn
import extensions.renderOn
import handlers.ClickHandler
import app.ui.items.BoardDragShadow
import app.ui.items.BoardDragZoomedShadow
import items.TaskDetailsItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.DialogClickListener
import listeners.ViewClickHandler
import data.model.BoardTaskUpdate
import data.model.ProjectTaskDTO
import navigation.BackPressSource
import navigation.navigateSafely
import dialogs.RepeatDialogDirections
import results.ResultListener
import ru.cylara.R
import ru.cylara.databinding.BoardColumnHeaderBinding
import ru.cylara.databinding.FragmentProjectBoardBinding
import time.DateTime
import analytics.Analytics
import utils.dpToPx
import util.dpToPxFloat
import ui.viewmodels.ProjectBoardViewModel
import ui.viewmodels.ProjectFilterViewModel
import viewmodels.SelectProject
import viewmodels.project
import viewmodels.projectStatusId
import viewmodels.creatorId
import viewmodels.responsibleId
import navigation.backPresses
import extensions.asSuspend
import app.ui.dragboard.insertColumn
import app.ui.dragboard.moveItem
import app.ui.navigation.hasChanged
import app.ui.navigation.filterState
import app.ui.navigation.actionChannel

class ProjectBoardFragment : BaseFragment(R.layout.fragment_project_board) {

    /**
     * Created lazily with vmFactory on first access, so nothing may read it before inject() has
     * run from initViews.
     */
    override val viewModel: ProjectBoardViewModel by viewModels { vmFactory }

    /**
     * Scoped to the grandparent fragment, so every fragment using that same owner shares this
     * instance; requireParentFragment throws if this fragment is not nested two levels deep.
     */
    internal val projectViewModel: ProjectFilterViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { vmFactory },
    )

    override fun hasSidebar() = false

    /**
     * Set by inject(); touching either view model delegate before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    private val args: ProjectBoardFragmentArgs by navArgs()

    /**
     * Counter that gives each row built in addColumn its id. It is only ever incremented here, so
     * ids stay distinct across every column added to this fragment instance.
     */
    private var nextItemId: Int = 0

    /**
     * Pending posts on this handler are cleared in onDestroyView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val binding by viewBinding(FragmentProjectBoardBinding::bind)

    /** The handler of the main thread, for posts that must not outlive the view. */
    internal val handler get() = mainHandler

    /** The board's navigation arguments. */
    internal val boardArgs get() = args

    /**
     * Keyed by the column's local id, or by the column name when addColumn gets no id; an existing
     * entry is reused and refilled when the same id comes again.
     */
    internal val normalColumnAdapters by lazy { mutableMapOf<String, BoardAdapter>() }

    /**
     * Same keying as normalColumnAdapters, used while the board is zoomed.
     */
    internal val zoomedColumnAdapters by lazy { mutableMapOf<String, ZoomedBoardAdapter>() }

    /**
     * Chooses the add-column header title size in addColumn: 10sp when true, 16sp otherwise.
     */
    internal var compactHeaders = false

    /**
     * Layout-manager state of the focused column, saved just before taskCallbacks navigates away.
     */
    internal var savedScrollState: Parcelable? = null

    /**
     * Row id (the Pair's first value) of the item picked up in onItemDragStarted; onItemDragEnded
     * reads it only when the drop column's list is empty.
     */
    private var draggedItemId: Long? = null

    /**
     * True from onItemDragStarted to onItemDragEnded; pull-to-refresh is disabled for the same
     * span.
     */
    internal var isDragging = false

    /**
     * Computed in setupBoardView from zoom state and orientation.
     */
    internal var snapToColumns = true

    /**
     * Handles only SelectProject, and only when it carries a project: it asks the filter view
     * model to refresh, then navigates to assignee selection, passing -1 when the project has no
     * responsibleId.
     */
    override fun handleSideEffect(effect: ScreenEffect) {
        if (effect is SelectProject) {
            val dto = effect.project
            if (dto != null) {
                projectViewModel.actionChannel.trySend(ProjectFilterViewModel.Action.Refresh)
                val responsible = getString(R.string.project_responsible_label)
                navigateSafely(
                    BoardAssigneeResultListener(
                        responsible,
                        dto.projectId,
                        dto.projectStatusId,
                        dto.creatorId,
                        dto.responsibleId ?: -1,
                        dto.taskId,
                    )
                )
            }
        }
    }

    /**
     * Navigates through the grandparent's nav controller; if there is no grandparent the safe-call
     * chain does nothing. The fourth argument is true only when the board has exactly two columns.
     */
    fun navigateToNewTask(
        autoStartTask: String?,
        canAddTask: Boolean,
        canEditColumn: Boolean,
    ) {
        parentFragment?.parentFragment
            ?.findNavController()
            ?.navigate(
                OpenProjectBoardAddColumnFragment(
                    args.projectId,
                    canAddTask,
                    canEditColumn,
                    binding.boardView.columnCount == 2,
                    autoStartTask,
                )
            )
    }

    /**
     * The board and zoom controls are shown together, and the empty-data placeholder is shown
     * exactly when they are hidden.
     */
    fun setBoardVisible(visible: Boolean) {
        binding.run {
            boardView.isVisible = visible
            zoom.isVisible = visible
            emptyDataContainer.isGone = visible
        }
    }

    /**
     * Callbacks for normal-size adapters. Each one that leaves the board first sends the focused
     * column to the view model and saves that column's scroll state, so the board can come back to
     * the same place.
     */
    private val taskCallbacks = object : NotificationCallbacks {
        override fun onAction(id: String) {
            analytics.logEvent("Task Screen", mapOf("From" to "Board"))
            viewModel.actionChannel.trySend(
                ProjectBoardViewModel.Action.SetFocusedColumn(binding.boardView.focusedColumn)
            )
            savedScrollState =
                binding.boardView.getRecyclerView(binding.boardView.focusedColumn)
                    ?.layoutManager?.onSaveInstanceState()
            parentFragment?.parentFragment?.findNavController()
                ?.navigate(R.id.editTaskFragment, bundleOf("taskId" to id), null, null)
        }

        // A null date sends zeros, e.g. a task with no date opens the repeat dialog with (itemId,
        // 0, 0, 0).
        override fun onSelect(itemId: String, date: DateTime?) {
            val y: Int = date?.year ?: 0
            val m: Short = date?.monthValue?.toShort() ?: 0
            val d: Short = date?.dayOfMonth?.toShort() ?: 0
            viewModel.actionChannel.trySend(
                ProjectBoardViewModel.Action.SetFocusedColumn(binding.boardView.focusedColumn)
            )
            savedScrollState =
                binding.boardView.getRecyclerView(binding.boardView.focusedColumn)
                    ?.layoutManager?.onSaveInstanceState()
            parentFragment?.parentFragment
                ?.findNavController()?.navigate(
                    RepeatDialogDirections.create(itemId, y, m, d)
                )
        }

        // Shares the ready-mark logic with columnCallbacks through toggleTaskReadyMark.
        override fun onUpdate(
            hasChanged: Boolean,
            withRepeat: Boolean,
            position: Int,
            index: Long?,
            task: ProjectTaskDTO,
        ) {
            toggleTaskReadyMark(
                this@ProjectBoardFragment,
                hasChanged,
                withRepeat,
                position,
                index,
                task
            )
        }

        // The result listener is registered before SelectTask is sent, so it already exists by the
        // time the dialog answers on that key.
        override fun onCount(itemId: String, count: Int) {
            setFragmentResultListener(
                "dialog_request_from_project_key",
                ProjectDialogResultListener(this@ProjectBoardFragment)
            )
            viewModel.actionChannel.trySend(
                ProjectBoardViewModel.Action.SetFocusedColumn(binding.boardView.focusedColumn)
            )
            viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.SelectTask(itemId))
        }
    }

    /**
     * Callbacks for zoomed adapters; unlike taskCallbacks, onAction here stores neither the
     * focused column nor the scroll state before navigating.
     */
    private val columnCallbacks = object : NotificationListener {

        override fun onAction(id: String) {
            analytics.logEvent("Task Screen", mapOf("From" to "Board"))
            parentFragment?.parentFragment?.findNavController()
                ?.navigate(R.id.editTaskFragment, bundleOf("taskId" to id), null, null)
        }

        override fun onUpdate(
            hasChanged: Boolean,
            withRepeat: Boolean,
            position: Int,
            index: Long?,
            task: ProjectTaskDTO,
        ) {
            toggleTaskReadyMark(
                this@ProjectBoardFragment,
                hasChanged,
                withRepeat,
                position,
                index,
                task
            )
        }
    }

    /**
     * Attached in setupBoardView; only column drops, item drag start and end, and focus changes
     * are handled, while the other events do nothing.
     */
    private val boardListener: BoardView.BoardListener = object : BoardView.BoardListener {

        override fun onItemChangedPosition(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int) = Unit

        // The current focused column is sent before MoveColumn, and the channel keeps that order.
        override fun onColumnDragEnded(fromColumn: Int, column: Int) {
            val col = binding.boardView.focusedColumn
            viewModel.actionChannel.trySend(
                ProjectBoardViewModel.Action.SetFocusedColumn(col)
            )
            viewModel.actionChannel.trySend(
                ProjectBoardViewModel.Action.MoveColumn(fromColumn, column)
            )
        }

        override fun onItemChangedColumn(oldColumn: Int, newColumn: Int) = Unit

        // Pull-to-refresh is turned off so a vertical pull during the drag cannot start a refresh.
        // If the adapter's list is not a List, draggedItemId becomes null.
        override fun onItemDragStarted(column: Int, row: Int) {
            isDragging = true
            binding.refreshLayout.isEnabled = false
            @Suppress("UNCHECKED_CAST")
            draggedItemId =
                (binding.boardView.getAdapter(column).itemList as? List<Pair<Long, TaskDetailsItem?>?>)
                    ?.get(row)?.first
        }

        // The last column is never reported; e.g. with 4 columns only focus on 0, 1 or 2 sends
        // FocusOnColumn. onItemDragEnded applies the same limit.
        override fun onFocusedColumnChanged(oldColumn: Int, column: Int) {
            if (column < binding.boardView.columnCount - 1) {
                viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.FocusOnColumn(column))
            }
        }

        // A drop on any column but the last is kept, normalized and sent to the view model; a drop
        // on the last column is undone by moving the item back to where it started.
        override fun onItemDragEnded(
            fromColumn: Int, fromRow: Int,
            toColumn: Int, toRow: Int,
        ) {
            val boardView = binding.boardView
            isDragging = false
            binding.refreshLayout.isEnabled = true
            // e.g. with columnCount 5, drops on columns 0 to 3 take this branch and a drop on
            // column 4 is reverted.
            if (toColumn <= boardView.columnCount - 2) {
                val board = binding.boardView
                // A toRow of -1 is treated as the top row.
                var position = if (toRow == -1) 0 else toRow
                @Suppress("UNCHECKED_CAST")
                val items =
                    board.getAdapter(toColumn).itemList as List<Pair<Long, TaskDetailsItem?>>
                // When the target list is empty, the dragged item is searched by stable id in
                // every column's RecyclerView adapter and moved into the target; the labelled
                // break stops at the first match.
                if (items.isEmpty()) {
                    val itemId = draggedItemId
                    if (itemId != null) {
                        // Moves the dragged item into the empty target column
                        search@ for (listIndex in 0 until board.columnCount) {
                            val recyclerView =
                                board.getRecyclerView(listIndex)
                            val adapter =
                                recyclerView.adapter as RecyclerView.Adapter<*>
                            for (i in 0 until adapter.itemCount) {
                                if (adapter.getItemId(i) == itemId) {
                                    board.moveItem(
                                        listIndex,
                                        i,
                                        toColumn,
                                        toRow
                                    )
                                    break@search
                                }
                            }
                        }
                    }
                }
                // Read again because moveItem above may have changed the target column.
                @Suppress("UNCHECKED_CAST")
                val col = board.getAdapter(toColumn).itemList as List<Pair<Long, TaskDetailsItem?>>

                // Open tasks stay above closed ones in a column
                if (isOpenTask(col[position].second)) {
                    // Triggers only when the row above exists and is closed (DONE not counted as
                    // open, or DONE_DISABLED). The task then goes to the first closed row, e.g.
                    // column [open, closed, closed] with an open task dropped at row 2 gives index
                    // 1.
                    val j = position - 1
                    val previous = if (j >= 0) col[j].second else null
                    if ((j >= 0 && previous != null && previous.state == ItemState.DONE && !countsAsOpen(previous)) ||
                        (j >= 0 && previous?.state == ItemState.DONE_DISABLED)
                    ) {
                        // Never -1 here, because the row above is itself not open.
                        val index = col.indexOfFirst { !isOpenTask(it.second) }
                        board.moveItem(
                            toColumn,
                            position,
                            toColumn,
                            index
                        )
                        position = index
                    }
                } else {
                    // A closed task dropped right above an open one is moved to the index of the
                    // last open task in the column.
                    val j = position + 1
                    if (j <= col.lastIndex && isOpenTask(col[j].second)) {
                        var index = -1
                        // Walks back from the end; the first open task found is the lowest one.
                        // E.g. in [closed*, open, open, closed] it stops at index 2.
                        col.listIterator(col.size).apply {
                            while (hasPrevious()) {
                                if (isOpenTask(previous().second)) {
                                    // Right after previous(), nextIndex() is the index of the
                                    // element just returned.
                                    index = nextIndex()
                                    return@apply
                                }
                            }
                        }
                        board.moveItem(
                            toColumn,
                            position,
                            toColumn,
                            index
                        )
                        position = index
                    }
                }

                // Tasks from every column are gathered in board order, and null entries are
                // dropped before sending.
                val tasks = mutableListOf<TaskDetailsItem?>()
                val columnsSize = board.columnCount
                // A move within one column sends UpdateOrders; a move to another column sends
                // ReorderTasks with the moved task's id, read from its final row.
                if (fromColumn == toColumn) {
                    for (column in 0 until columnsSize) {
                        @Suppress("UNCHECKED_CAST")
                        val column1 =
                            board.getAdapter(column).itemList as List<Pair<Long, TaskDetailsItem?>>
                        column1.map { it.second }
                            .apply { tasks.addAll(this) }
                    }

                    viewModel.actionChannel.trySend(
                        ProjectBoardViewModel.Action.UpdateOrders(
                            toColumn,
                            tasks.filterNotNull(),
                        )
                    )
                } else {
                    // position is the moved task's row after the open/closed adjustment above, and
                    // the cast expects a non-null task there.
                    @Suppress("UNCHECKED_CAST")
                    val pair = board.getAdapter(toColumn).itemList[position] as Pair<Long, TaskDetailsItem>
                    val itemId = pair.second.task.taskId
                    for (column in 0 until columnsSize) {
                        @Suppress("UNCHECKED_CAST")
                        val columns =
                            board.getAdapter(column).itemList as List<Pair<Long, TaskDetailsItem?>>
                        val c = columns.map { it.second }
                        tasks.addAll(c)
                    }
                    viewModel.actionChannel.trySend(
                        ProjectBoardViewModel.Action.ReorderTasks(
                            itemId,
                            toColumn,
                            tasks.filterNotNull()
                        )
                    )
                }
                // Sends the focused column held in the view model's current state again after the
                // reorder.
                viewModel.actionChannel.trySend(
                    ProjectBoardViewModel.Action.SetFocusedColumn(viewModel.stateFlow.value.focusedColumn)
                )
            } else {
                // Undoes a drop on the last column by moving the item from its drop cell back to
                // its origin.
                boardView.moveItem(
                    toColumn,
                    toRow,
                    fromColumn,
                    fromRow
                )
            }
        }

        override fun onColumnDragChangedPosition(oldPosition: Int, newPosition: Int) = Unit

        override fun onColumnDragStarted(position: Int) = Unit
    }

    /**
     * Builds rows with fresh ids from nextItemId and picks an adapter by zoom state. With an id,
     * the adapter stored under that id is reused or created and refilled with the rows. Without an
     * id, a new adapter is stored under columnName, and the rows built here are not assigned to
     * it. It then inflates a header and inserts the column into the board.
     */
    fun addColumn(
        columnLocalId: String? = null,
        columnIndex: Int? = null,
        columnName: String,
        tasks: List<TaskDetailsItem> = emptyList(),
        isAddColumn: Boolean = false,
    ) {
        val listData = mutableListOf<Pair<Long, TaskDetailsItem>>()
        for (task in tasks) {
            listData.add(Pair(nextItemId++.toLong(), task))
        }

        val adapter = if (columnLocalId != null && viewModel.stateFlow.value.isZoomed) {
            if (zoomedColumnAdapters[columnLocalId] == null) {
                zoomedColumnAdapters[columnLocalId] = ZoomedBoardAdapter(columnCallbacks)
            }
            zoomedColumnAdapters[columnLocalId]?.apply {
                itemList = listData
                notifyDataSetChanged()
            }
        } else if (columnLocalId == null || viewModel.stateFlow.value.isZoomed) {
            when {
                columnLocalId == null && viewModel.stateFlow.value.isZoomed -> {
                    zoomedColumnAdapters[columnName] = ZoomedBoardAdapter(columnCallbacks)
                    zoomedColumnAdapters[columnName]
                }

                columnLocalId == null && !viewModel.stateFlow.value.isZoomed -> {
                    normalColumnAdapters[columnName] = BoardAdapter(taskCallbacks)
                    normalColumnAdapters[columnName]
                }

                else -> null
            }
        } else {
            if (normalColumnAdapters[columnLocalId] == null) {
                normalColumnAdapters[columnLocalId] = BoardAdapter(taskCallbacks)
            }
            normalColumnAdapters[columnLocalId]?.apply {
                itemList = listData
                notifyDataSetChanged()
            }
        }

        // Header layout follows the zoom mode, like the adapter type above.
        val layout =
            if (viewModel.stateFlow.value.isZoomed) {
                View.inflate(
                    context,
                    R.layout.board_column_header_zoomed,
                    null
                )
            } else {
                View.inflate(
                    context,
                    R.layout.board_column_header,
                    null
                )
            }
        val header = BoardColumnHeaderBinding.bind(layout)
        val edit = header.edit
        header.columnName.text = columnName
        // The add-column header has no edit button, a centered primary-colored title and its own
        // background, and the whole header is clickable.
        if (isAddColumn) {
            edit.visibility = View.GONE
            val empty = layout.findViewById<ConstraintLayout>(R.id.headerView)
            val emptyTitle = layout.findViewById<TextView>(R.id.columnName)
            emptyTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
            emptyTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            emptyTitle.setTypeface(null, Typeface.NORMAL)
            empty.setBackgroundResource(R.drawable.bg_board_header_empty)
            if (compactHeaders) {
                emptyTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, 10f
                )
            } else {
                emptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            empty.setOnClickListener(HeaderClickDispatcher(28, this))
        } else {
            // Regular columns get an edit button that carries this column's local id and index.
            edit.visibility = View.VISIBLE
            edit.setOnClickListener(
                EditColumnClickListener(
                    this,
                    columnLocalId,
                    columnIndex
                )
            )
        }

        // Throws IllegalArgumentException when no adapter was chosen above.
        val columnAdapter = requireNotNull(adapter)
        // Each column gets its own LinearLayoutManager, so scroll state is saved per column.
        val dragState = DragState(
            columnAdapter,
            LinearLayoutManager(requireContext()),
            arrayListOf(),
            false,
            ContextCompat.getColor(requireContext(), R.color.background),
            0,
            layout,
        )
        with(binding.boardView) {
            if (viewModel.stateFlow.value.isZoomed) {
                // Columns are 160dp wide when zoomed and 330dp otherwise; the width is set before
                // the column is inserted.
                setColumnWidth(160.dpToPx())
            } else {
                setColumnWidth(330.dpToPx())
            }
            // A null columnIndex appends the column after all existing ones.
            if (columnIndex == null) {
                insertColumn(columnCount, dragState)
            } else {
                insertColumn(columnIndex, dragState)
            }
        }
    }

    /**
     * Matches only networks that declare internet capability.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    /**
     * These callbacks arrive off the main thread; launchWhenResumed runs the change on
     * lifecycleScope's main dispatcher and holds it until the fragment is resumed.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            lifecycleScope.launchWhenResumed {
                binding.refreshLayout.isEnabled = true
            }
        }

        override fun onLost(network: Network) {
            lifecycleScope.launchWhenResumed {
                binding.refreshLayout.isEnabled = false
            }
        }
    }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.Refresh)
    }

    /**
     * Keeps at most one pending update per task id in tasksCache. If the cached entry has the same
     * hasChanged value as this call, the entry is removed; otherwise it is replaced. E.g.
     * hasChanged=true stored, then a second call with true removes it. A copy of the cache is then
     * published to tasksFlow.
     */
    private fun toggleTaskReadyMark(
        fragment: ProjectBoardFragment,
        hasChanged: Boolean,
        withRepeat: Boolean,
        position: Int,
        index: Long?,
        task: ProjectTaskDTO,
    ) {
        fragment.analytics.logEvent("Task Ready Mark", mapOf("From" to "Board"))
        val taskUpdate =
            BoardTaskUpdate(
                hasChanged,
                withRepeat,
                position,
                fragment.binding.boardView.focusedColumn,
                index,
                task
            )
        // Adds a new entry when the task has no cached update yet.
        val isCached = fragment.viewModel.tasksCache.containsKey(task.taskId)
        if (isCached) {
            val updatedTask =
                fragment.viewModel.tasksCache[task.taskId]
            if (updatedTask?.hasChanged == hasChanged) {
                fragment.viewModel.tasksCache.remove(task.taskId)
            } else {
                fragment.viewModel.tasksCache[task.taskId] = taskUpdate
            }
        } else {
            fragment.viewModel.tasksCache[task.taskId] = taskUpdate
        }
        // toMap makes a new map, so collectors of tasksFlow get a snapshot rather than the live
        // cache.
        fragment.viewModel.tasksFlow.value = fragment.viewModel.tasksCache.toMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldRestoreState = false
    }

    /**
     * The null token removes every pending post on mainHandler. CancelSync is sent while the view
     * still exists.
     */
    override fun onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null)
        viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.CancelSync)
        super.onDestroyView()
    }

    /**
     * Reset is sent only on a fresh start, while Refresh is sent on every view creation. All
     * renderers and collectors are bound to viewLifecycleOwner, so they stop with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState == null) {
            viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.Reset)
        }
        viewModel.actionChannel.trySend(ProjectBoardViewModel.Action.Refresh)
        viewModel.stateFlow.renderOn(viewLifecycleOwner, BoardStateRenderer(this))
        val filterViewModel = projectViewModel
        filterViewModel.filterState.asStateFlow()
            .onEach(ProjectBoardFilterStateAdapter(this).asSuspend())
            .launchIn(viewLifecycleOwner.lifecycleScope)
        filterViewModel.searchQuery.renderOn(viewLifecycleOwner, ProjectFilterEffectRenderer(this))
        filterViewModel.events.launchOn(viewLifecycleOwner, ProjectFilterEventCollector(this))
        // Both result listeners are registered on the grandparent's parent fragment manager, so
        // results must be sent there under these keys.
        parentFragment?.parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "plan_date_selection_request_key", viewLifecycleOwner, ResultListener(15, this)
        )
        parentFragment?.parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "project_board_add_column_request_key", viewLifecycleOwner, ResultCallback(9, this)
        )
        // A focusedColumn of -1 is treated as column 0.
        viewModel.actionChannel.trySend(
            ProjectBoardViewModel.Action.FocusOnColumn(
                if (viewModel.focusedColumn == -1) {
                    0
                } else {
                    viewModel.focusedColumn
                }
            )
        )

        // A projectColor of 0 leaves the default colors.
        if (args.projectColor != 0) {
            applyProjectColor(args.projectColor)
        }
        // Board setup reads the zoom state, so it runs after the state renderer has been attached.
        setupBoardView()
        updateZoomIcons()

        binding.run {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary)
            refreshLayout.setOnRefreshListener(refreshListener)
            // Starts from the network state at creation; networkCallback changes it afterwards.
            refreshLayout.isEnabled = isNetworkAvailable()
            val itemTouchListener = ItemTouchListener(this, this@ProjectBoardFragment)
            boardView.setOnTouchListener(itemTouchListener)

            zoomIn.setOnClickListener(ViewClickHandler(this, 16, this@ProjectBoardFragment))
            zoomOut.setOnClickListener(ClickHandler(this@ProjectBoardFragment, 10, this))
            showCompletedButton.setOnClickListener(
                DialogClickListener(19, this@ProjectBoardFragment)
            )
            emptyFilterResult.resetFiltersButton.setOnClickListener(
                ClickDispatcher(26, this@ProjectBoardFragment)
            )
        }

        // A local flow of the focused column, fed by the scroll listener with a 12dp offset and
        // collected for as long as the view lives.
        val focusedColumnUpdates = MutableStateFlow(viewModel.stateFlow.value.focusedColumn)
        val scrollOffset = 12.dpToPxFloat()
        binding.boardView.setOnScrollChangeListener(
            BoardScrollCollector(scrollOffset, focusedColumnUpdates, this)
        )
        focusedColumnUpdates.launchOn(viewLifecycleOwner, FocusedColumnCollector(this))

        // The same callback object receives the activity's back-press flow, when the activity
        // provides one, and is also registered through addBackCallback.
        val backPressDispatcher = ProjectBoardBackCallback(this)
        (requireActivity() as? BackPressSource)?.backPresses()
            ?.onEach(BackPressedButtonCollector(backPressDispatcher))
            ?.launchIn(viewLifecycleOwner.lifecycleScope)
        addBackCallback(backPressDispatcher)
    }

    /**
     * Paired with registration in onResume; unregistering a callback that is not registered throws
     * IllegalArgumentException, so the two must stay matched.
     */
    override fun onPause() {
        super.onPause()
        connectivityManager().unregisterNetworkCallback(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        connectivityManager().registerNetworkCallback(
            networkRequest,
            networkCallback
        )
    }

    /**
     * Injection happens here, so vmFactory and analytics are set before any view model access.
     */
    override fun initViews() = inject()

    fun inject() {
        AppComponent.get().inject(this)
    }

    /**
     * When zoomed, the zoom-in image is tinted primary and zoom-out disabled; otherwise the tints
     * are swapped.
     */
    fun updateZoomIcons() {
        binding.run {
            if (viewModel.stateFlow.value.isZoomed) {
                zoomInImage.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                zoomOutImage.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.disabled),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                zoomOutImage.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                zoomInImage.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.disabled),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Chooses the drag shadow by zoom mode; center snapping is set only in normal mode. The first
     * setSnapDragItemToTouch(false) is replaced by the later call with snapToColumns.
     */
    fun setupBoardView() {
        binding.boardView.apply {
            setSnapDragItemToTouch(false)
            if (viewModel.stateFlow.value.isZoomed) {
                setCustomDragItem(
                    BoardDragZoomedShadow(requireContext())
                )
            } else {
                setCustomDragItem(
                    BoardDragShadow(requireContext())
                )
                setColumnSnapPosition(BoardView.ColumnSnapPosition.CENTER)
            }
            val orientation = requireActivity().resources.configuration.orientation
            // e.g. normal mode in portrait gives true, while zoomed mode or landscape gives false.
            snapToColumns =
                !viewModel.stateFlow.value.isZoomed && orientation != Configuration.ORIENTATION_LANDSCAPE
            setSnapToColumnsWhenScrolling(snapToColumns)
            setSnapToColumnWhenDragging(snapToColumns)
            setSnapDragItemToTouch(snapToColumns)
            setSnapToColumnInLandscape(snapToColumns)
            setBoardListener(boardListener)
        }
    }

    companion object {

        /**
         * Null is never open. NORMAL, EXPIRED, REPEATING_UNDONE and REPEATING_EXPIRED are open,
         * and DONE is open only when countsAsOpen accepts it.
         */
        @JvmStatic
        fun isOpenTask(c: TaskDetailsItem?) =
            (c != null && c.state == ItemState.DONE && countsAsOpen(c)) ||
                    c?.state == ItemState.NORMAL ||
                    c?.state == ItemState.EXPIRED ||
                    c?.state == ItemState.REPEATING_UNDONE ||
                    c?.state == ItemState.REPEATING_EXPIRED

        /**
         * Returns true if any element is a non-empty list, e.g. [[], [1]] gives true, while a null
         * or empty collection gives false. The loop never stops early, and an element that is null
         * or not a List fails the cast.
         */
        @JvmStatic
        fun hasNonEmptyList(collection: Collection<*>?): Boolean {
            var hasNonEmptyList = false
            if (collection != null) {
                for (nullableList in collection) {
                    val list = nullableList as List<*>
                    if (hasNonEmptyList || list.isNotEmpty()) {
                        hasNonEmptyList = true
                    }
                }
            }
            return hasNonEmptyList
        }
    }

}
