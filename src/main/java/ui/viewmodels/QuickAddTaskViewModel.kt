/*
 * Drives a quick-add-task screen as an actor: callers send Action objects into an unbounded
 * channel, and one flow started in init reduces each against the current State. Setter actions
 * return a copied State, while lookup and add actions launch work in viewModelScope, pass this
 * view model along and leave State unchanged. Equal consecutive States are dropped before being
 * written to the state flow, so collectors see only changes.
 */
package ui.viewmodels

import account.model.UserInfo
import androidx.lifecycle.viewModelScope
import usecases.AddTaskUseCase
import usecases.DateRepository
import app.files.StatusRepository
import app.preferences.AppPreferences
import app.ui.items.ProjectStatusItem
import app.ui2.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class QuickAddTaskViewModel(
    val repository: AddTaskUseCase,
    val sessionStore: StatusRepository,
    val projectRepository: DateRepository,
    val logger: AppPreferences
) : BaseViewModel() {

    /**
     * As a data class, equality over these five fields decides whether distinctUntilChanged lets a
     * new value through.
     */
    data class State(
        val userInfo: UserInfo? = null,
        val columnName: String? = null,
        val columns: List<ProjectStatusItem>? = null,
        val taskAdded: Boolean = false,
        val isMultiply: Boolean = false
    )
    {
        /** The chosen column's name, shown as the board entry's condition. */
        val boardTitle: String? get() = columnName
    }

    /** The user's settings (the multi-line input flag). */
    val preferences: AppPreferences get() = logger

    /**
     * Holds the column id from the latest GetColumnName or SelectColumn action, written while the
     * reducer handles it.
     */
    var projectId: String? = null

    /**
     * Inputs to the reducer in init: the Set variants carry values into State, and the others
     * start background work.
     */
    sealed class Action {
        object LoadUserInfo : Action()
        class SetUserInfo(val userInfo: UserInfo?) : Action()
        class SetColumnName(val columnName: String?) : Action()
        class SetColumns(val columns: List<ProjectStatusItem>?) : Action()
        class GetColumnName(val columnId: String, val projectId: String) : Action()
        class LoadColumns(val projectId: String) : Action()
        /**
         * Always sets taskAdded to true, and isMultiply travels with it into State.
         */
        class SetTaskAdded(val isMultiply: Boolean) : Action() {
            val taskAdded = true
        }

        class AddTasks(val taskIds: List<String>?, val projectId: String, val priority: Int?, val deadline: Long?) : Action()

        /** A column is chosen: its name is looked up and the column list is reloaded with it marked. */
        class SelectColumn(val columnId: String, val projectId: String) : Action()

        /** The tasks to add (one name each) to the project, with a repeat type and a deadline. */
        class CreateTasks(val names: List<String>, val projectId: String, val repeatType: Int?, val calendarDate: Long?) : Action()
    }

    // -----------------
    // Logic (Actor)
    // -----------------
    val actions = Channel<Action>(Channel.UNLIMITED)

    // -----------------
    // State
    // -----------------
    val state = MutableStateFlow(State())

    /**
     * The chain has no buffer, so onEach stores each action's State before the next action is
     * mapped, and the state.value read here is always the previous action's result.
     */
    init {
        // Logic flow: Action -> Reducer
        actions.receiveAsFlow()
            .map { value ->
                val currentState = state.value
                val nextState = when (value) {
                    is Action.LoadUserInfo -> {
                        // Starts the user-info load and clears userInfo at once. If userInfo was
                        // already null and nothing else differs, the equal State is dropped.
                        viewModelScope.launch { UserInfoCoroutine(this@QuickAddTaskViewModel).run() }
                        currentState.copy(userInfo = null)
                    }
                    is Action.SetUserInfo -> {
                        // Each setter nulls the one-shot fields it doesn't own. For example,
                        // SetUserInfo followed by SetColumnName leaves userInfo null again.
                        currentState.copy(userInfo = value.userInfo, columnName = null)
                    }
                    is Action.SetColumnName -> {
                        currentState.copy(userInfo = null, columnName = value.columnName)
                    }
                    is Action.SetColumns -> {
                        currentState.copy(
                            userInfo = null,
                            columnName = null,
                            columns = value.columns
                        )
                    }
                    is Action.SetTaskAdded -> {
                        // No branch here resets taskAdded, so once it is true it carries through
                        // every later copy.
                        currentState.copy(
                            userInfo = null,
                            columnName = null,
                            taskAdded = value.taskAdded,
                            isMultiply = value.isMultiply
                        )
                    }
                    is Action.GetColumnName -> {
                        // The lookup branches return currentState unchanged, so
                        // distinctUntilChanged drops it and the action emits nothing to collectors
                        // by itself.
                        projectId = value.columnId
                        viewModelScope.launch { getColumnName(value.projectId, value.columnId) }
                        currentState
                    }
                    is Action.LoadColumns -> {
                        viewModelScope.launch { loadColumns(value.projectId) }
                        currentState
                    }
                    is Action.SelectColumn -> {
                        projectId = value.columnId
                        // One coroutine runs the name lookup and then the column load, so the load
                        // starts only after the lookup call returns.
                        viewModelScope.launch {
                            getColumnName(value.projectId, value.columnId)
                            loadColumns(value.projectId)
                        }
                        currentState
                    }
                    is Action.CreateTasks -> {
                        // Each CreateTasks or AddTasks send launches its own AddTasksCoroutine, so
                        // two quick sends may overlap.
                        viewModelScope.launch { AddTasksCoroutine(value.names, this@QuickAddTaskViewModel, value.projectId, value.repeatType, value.calendarDate).run() }
                        currentState
                    }
                    is Action.AddTasks -> {
                        viewModelScope.launch { AddTasksCoroutine(value.taskIds, this@QuickAddTaskViewModel, value.projectId, value.priority, value.deadline).run() }
                        currentState
                    }
                }
                nextState
            }
            .distinctUntilChanged()
            .onEach { state.value = it }
            .launchIn(viewModelScope)
    }
}
