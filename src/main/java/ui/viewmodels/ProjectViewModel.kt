/*
 * Runs the project screen as an event loop. The second init maps the screen's intents to
 * ProjectEvents on eventChannel. ProjectStateFlow reads those events one at a time, updates a copy
 * of State, launches the jobs the events need in viewModelScope and sends one-off effects on
 * effectChannel; each distinct State is written to stateFlow and exposed as state. Failures in
 * jobs launched with errorHandler come back as a MessageEvent, so they reach the screen through
 * the same loop. The first init queues a RefreshEvent, which starts the collection of updatesFlow.
 */
package ui.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.files.UpdatesRepository
import logging.ErrorLogger
import app.preferences.AppPreferences
import app.project.model.ProjectInfo
import app.project.model.ProjectSummary
import usecases.BoardRepository
import usecases.DashboardRepository
import usecases.ExportProjectUseCase
import usecases.PushRepository
import usecases.TaskListRepository
import app.ui2.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import retrofit2.HttpException
import ru.cylara.R
import tasks.ProjectViewType
import tasks.SpinnerPosition

/**
 * Within this class, appContext is read only by the error handler, to look up message strings.
 */
@SuppressLint("StaticFieldLeak")
class ProjectViewModel(
    internal val projectApi: DashboardRepository,
    internal val columnApi: BoardRepository,
    internal val userApi: TaskListRepository,
    internal val exportProjectUseCase: ExportProjectUseCase,
    internal val taskStore: PushRepository,
    internal val syncRepository: UpdatesRepository,
    private val appContext: Context,
    private val resources: AppPreferences
) : BaseViewModel() {

    sealed class ProjectEvent {
        object DismissEvent : ProjectEvent()
        class DeleteEvent(val projectId: String) : ProjectEvent()
        class NavigateEvent(val projectId: String) : ProjectEvent()
        class ProjectLoadedEvent(val project: ProjectSummary) : ProjectEvent()
        class SelectEvent(val projectId: String) : ProjectEvent()
        class ExportEvent(val projectId: String) : ProjectEvent()
        class MessageEvent(val message: String) : ProjectEvent()
        class ErrorEvent(val message: String) : ProjectEvent()
        class SpinnerEvent(val spinnerPosition: SpinnerPosition) : ProjectEvent()
        object ConfirmEvent : ProjectEvent()
        object RefreshEvent : ProjectEvent()
    }


    private val errorHandler = ProjectErrorHandler()
    /**
     * Unlimited capacity means trySend from init, from the intent mapper and from the
     * non-suspending error handler never fails for lack of room; events are handled in the order
     * they were sent.
     */
    internal val eventChannel = Channel<ProjectEvent>(Channel.UNLIMITED)
    private val stateFlow = MutableStateFlow(State())

    var errorText: String? = null
    var project: ProjectInfo? = null

    init {
        // Collection runs in viewModelScope; events queued before it starts, such as the
        // RefreshEvent below, wait in the channel.
        ProjectStateFlow(eventChannel.receiveAsFlow())
            .distinctUntilChanged()
            .onEach { stateFlow.value = it }
            .launchIn(viewModelScope)
        eventChannel.trySend(ProjectEvent.RefreshEvent)
    }

    private inner class ProjectStateFlow(private val upstream: Flow<ProjectEvent>) :
        Flow<State> {

        override suspend fun collect(collector: FlowCollector<State>) {
            upstream.collect(
                ProjectStateCollector(collector)
            )
        }

        private inner class ProjectStateCollector(private val collector: FlowCollector<State>) :
            FlowCollector<ProjectEvent> {

            override suspend fun emit(event: ProjectEvent) {
                // Each event starts from the published state; branches that only launch work or
                // send an effect re-emit it unchanged, and distinctUntilChanged then drops it.
                var state = stateFlow.value

                when (event) {
                    is ProjectEvent.DismissEvent -> {
                        effectChannel.trySend(SharedInstanceHolder)
                    }
                    is ProjectEvent.RefreshEvent -> {
                        // Each RefreshEvent starts another collection of updatesFlow in
                        // viewModelScope; within this class only init sends one.
                        syncRepository.updatesFlow
                            .onEach {
                                onPremiumInfo(it)
                            }
                            .launchIn(viewModelScope)
                    }
                    is ProjectEvent.DeleteEvent -> {
                        // Runs with errorHandler, so a failure is logged and shown as a message.
                        viewModelScope.launch(errorHandler) {
                            CopyProjectAction(
                                this@ProjectViewModel,
                                event.projectId
                            ).run()
                        }
                    }
                    is ProjectEvent.SpinnerEvent -> {
                        state = state.copy(spinnerPosition = event.spinnerPosition)
                    }
                    is ProjectEvent.NavigateEvent -> {
                        viewModelScope.launch {
                            // The job is built with the view model and the id, then invoked as a
                            // function inside the coroutine.
                            UpdateProjectTimestampJob(this@ProjectViewModel, event.projectId)()
                        }
                    }
                    is ProjectEvent.ConfirmEvent -> {
                        // ConfirmEvent and MessageEvent both end a loading phase; ErrorEvent sends
                        // the same kind of effect but leaves loading as it is.
                        effectChannel.trySend(EmptyDefaultHolder)
                        state = state.copy(loading = false)
                    }
                    is ProjectEvent.ErrorEvent -> effectChannel.trySend(ErrorMessage(event.message))
                    is ProjectEvent.MessageEvent -> {
                        effectChannel.trySend(ErrorMessage(event.message))
                        state = state.copy(loading = false)
                    }
                    is ProjectEvent.ExportEvent -> {
                        viewModelScope.launch(errorHandler) {
                            exportProject(event.projectId)
                        }
                        // loading is set at once, before the export finishes; for example, an
                        // export that throws HttpException goes through errorHandler to
                        // MessageEvent with the internet_error text, which clears loading and
                        // sends ErrorMessage.
                        state = state.copy(loading = true)
                    }
                    is ProjectEvent.ProjectLoadedEvent -> {
                        // state.project is null only until the first load, so ProjectItem is sent
                        // once and later loads just replace the project.
                        if (state.project == null)
                            effectChannel.trySend(ProjectItem(event.project))
                        state = state.copy(project = event.project)
                    }
                    is ProjectEvent.SelectEvent -> {
                        viewModelScope.launch {
                            // Runs in its own coroutine so the loop keeps reading events while the
                            // project is observed.
                            observeProjectByIdJob(this@ProjectViewModel, event.projectId)
                        }
                    }
                }
                collector.emit(state)
            }
        }
    }

    data class State(
        val project: ProjectSummary? = null,
        val loading: Boolean = false,
        val spinnerPosition: SpinnerPosition = SpinnerPosition.ToDo
    )

    /**
     * Using the CoroutineExceptionHandler key lets one instance be passed directly to launch as
     * context.
     */
    private inner class ProjectErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.log(exception)
            // HttpException and UnknownHostException get fixed string resources; any other
            // exception shows its localized message, or toString when that message is null.
            val message = when (exception) {
                is HttpException -> appContext.getString(R.string.internet_error)
                is UnknownHostException -> appContext.getString(R.string.check_internet_connection)
                else -> exception.localizedMessage ?: exception.toString()
            }
            // handleException cannot suspend, so trySend is used; the MessageEvent then clears
            // loading in the state loop.
            eventChannel.trySend(ProjectEvent.MessageEvent(message))
        }
    }

    /** What the project screen asks for; each intent is forwarded as the event that does it. */
    sealed class Intent {
        /** Opening the project: its last-opened timestamp is updated. */
        class LoadProject(val projectId: String) : Intent()
        /** Observe the project (sent on every creation; only the first load sends the effect). */
        class SubscribeProject(val projectId: String) : Intent()
        /**
         * Forwarded as a SpinnerEvent that carries the type as the spinner position.
         */
        class SelectView(val type: ProjectViewType) : Intent()
    }

    /**
     * Declared after the first init and before the second, so it is already set when the second
     * init reads it; moving that init above this line would read it before it is initialized.
     */
    val intents = Channel<Intent>(Channel.UNLIMITED)

    init {
        intents.receiveAsFlow()
            .onEach {
                eventChannel.trySend(
                    when (it) {
                        is Intent.LoadProject -> ProjectEvent.NavigateEvent(it.projectId)
                        is Intent.SubscribeProject -> ProjectEvent.SelectEvent(it.projectId)
                        is Intent.SelectView -> ProjectEvent.SpinnerEvent(it.type)
                    }
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Read-only view of stateFlow, which only the first init's collection updates.
     */
    val state: StateFlow<State> get() = stateFlow

    /** The premium state as it changes, stored in [project] before it is passed on. */
    val screenState: Flow<ProjectInfo> get() = syncRepository.updatesFlow.onEach { onPremiumInfo(it) }

    /** The id of the copy made by the last copy request (its payload), once made. */
    val projectId: String? get() = errorText

    val settings: AppPreferences get() = resources

    /**
     * Returns project as it is, which is null until something sets it.
     */
    val subscription: ProjectInfo? get() = project

}
