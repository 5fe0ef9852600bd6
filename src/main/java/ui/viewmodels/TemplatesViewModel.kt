/*
 * Runs the templates screen as an intent reducer. Intents from the screen, from the exception
 * handler and from background work all go into one unlimited channel, and a custom Flow turns each
 * one into a new State that is written to stateFlow. Intents that need repository or network work
 * launch coroutines in viewModelScope with a shared exception handler and set loading at once.
 * Loading is cleared later by a result or error intent. Project creation waits on an external
 * channel and tracks its progress in isPending, while navigation events go through a separate
 * shared flow to analytics.
 */
package ui.viewmodels

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import app.ui.items.EmptyPrivateTemplatesItem
import app.ui.items.EmptyTemplatesItem
import app.ui.items.TemplateItem
import app.ui2.BaseViewModel
import app.project.model.ProjectColumnDto
import app.views.InternetErrorItemLayout
import app.views.ListItem
import app.views.ServerErrorItemLayout
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.preferences.Preferences
import usecases.DashboardCacheRepository
import usecases.TaskCacheRepository
import usecases.UserRepository
import retrofit2.HttpException

class TemplatesViewModel(
    internal val templatesRepository: TaskCacheRepository,
    internal val projectRepository: DashboardCacheRepository,
    internal val templateRepository: UserRepository,
    private val updateSignal: Channel<Unit>,
    private val eventChannel: Channel<Preferences>,
    private val analytics: Analytics
): BaseViewModel() {

    /**
     * Navigation events that are only logged to analytics, in the eventFlow collector set up in
     * init.
     */
    sealed class TemplatesNavEvent {
        object OpenTemplatesScreen: TemplatesNavEvent()
        class UseTemplate(val id: Int): TemplatesNavEvent()

    }

    /**
     * templatesTab decides which empty-state item LoadTemplates shows; 1 selects the private one.
     */
    data class State (
        val items: List<ListItem> = emptyList(),
        val loading: Boolean = false,
        val templatesTab: Int = 0
    )

    /**
     * Every intent is reduced by TemplatesStateCollector.emit, one at a time, in the order it
     * arrives.
     */
    sealed class TemplatesIntent {
        class SelectProject(val projectId: String): TemplatesIntent()
        class SelectTemplate(val id: Int): TemplatesIntent()
        class SetTemplatesTab(val tab: Int): TemplatesIntent()
        class DeleteTemplate(val id: Int): TemplatesIntent()
        object ShowGenericError: TemplatesIntent()
        object ShowNetworkError: TemplatesIntent()
        class LoadTemplates(val templates: List<ProjectColumnDto>): TemplatesIntent()
        class CreateProject(val projectId: String): TemplatesIntent()
    }

    /**
     * Set to true when CreateProject is handled, and cleared by either error intent or by any
     * value received on eventChannel.
     */
    var isPending = false

    /**
     * The capacity is unlimited, so trySend from the exception handler is never refused for lack
     * of room.
     */
    internal val intentChannel = Channel<TemplatesIntent>(Channel.UNLIMITED)
    /**
     * With no replay and no extra buffer, emit suspends until the analytics collector takes the
     * event. An event emitted before anything collects is dropped.
     */
    private val eventFlow = MutableSharedFlow<TemplatesNavEvent>()
    /**
     * The reducer both reads the previous state from here and writes the new one, so this is the
     * single source of screen state.
     */
    val stateFlow = MutableStateFlow(
        State()
    )
    /**
     * Attached to every coroutine the reducer launches, so their failures come back as error
     * intents instead of crashing.
     */
    private val exceptionHandler = TemplatesErrorHandler()

    /** The screen's intents; each one is passed on to intentChannel in order. */
    val intents = MutableSharedFlow<TemplatesIntent>(extraBufferCapacity = 64)

    /**
     * Suspends until eventFlow's subscriber has received the event.
     */
    suspend fun trackEvent(event: TemplatesNavEvent) = eventFlow.emit(event)

    private inner class TemplatesErrorHandler: AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler  {
        // Every failure is logged first. An HttpException becomes ShowNetworkError, which shows
        // ServerErrorItemLayout, and any other exception becomes ShowGenericError, which shows
        // InternetErrorItemLayout.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.log(exception)
            if(exception is HttpException) {
                intentChannel.trySend(TemplatesIntent.ShowNetworkError)
            } else {
                intentChannel.trySend(TemplatesIntent.ShowGenericError)
            }
        }
    }

    init {
        // The reducer emits, and onEach stores the result before the next intent is taken, so each
        // emit reads the state left by the previous one.
        TemplatesStateFlow(
            intentChannel.receiveAsFlow(),
            this
        )
            .onEach {
                stateFlow.value = it
            }
            .launchIn(viewModelScope)

        // intentChannel is unlimited, so this send does not wait for capacity.
        intents.onEach { intentChannel.send(it) }.launchIn(viewModelScope)

        eventFlow.onEach {
            when(it) {
                is TemplatesNavEvent.OpenTemplatesScreen -> analytics.logEvent("Templates Screen", null)
                is TemplatesNavEvent.UseTemplate -> analytics.logEvent("Use Template", mapOf("Id" to it.id.toString()))
            }
        }
            .launchIn(viewModelScope)
    }

    /**
     * A cold Flow that builds a new collector on each collect, so each collection has its own
     * createProjectJob. It is collected only once, in init.
     */
    private class TemplatesStateFlow(
        private val eventFlow: Flow<TemplatesIntent>,
        private val viewModel: TemplatesViewModel
    ): Flow<State> {
        private class TemplatesStateCollector(
            private val collector: FlowCollector<State>,
            private val viewModel: TemplatesViewModel
        ): FlowCollector<TemplatesIntent> {
            /**
             * The eventChannel listener started by the last CreateProject intent, or null before
             * the first one.
             */
            private var createProjectJob: Job? = null

            override suspend fun emit(value: TemplatesIntent) {

                // Reads the current state instead of keeping a local copy. Every branch returns a
                // copy, so fields a branch does not set carry over.
                val lastState = viewModel.stateFlow.value
                val newState = when(value) {
                    is TemplatesIntent.SetTemplatesTab -> lastState.copy(
                        templatesTab = value.tab
                    )
                    is TemplatesIntent.DeleteTemplate -> {

                        // Runs fetchTemplates in the background and returns loading = true at
                        // once. Loading stays true until LoadTemplates or an error intent is
                        // reduced.
                        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                            viewModel.fetchTemplates(value.id)
                        }

                        lastState.copy(
                            loading = true
                        )
                    }
                    is TemplatesIntent.SelectProject -> {
                        // Same pattern as DeleteTemplate, with the project id passed to
                        // applyPrivateTemplateCoroutine.
                        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                            viewModel.applyPrivateTemplateCoroutine(value.projectId)
                        }

                        lastState.copy(
                            loading = true
                        )
                    }
                    is TemplatesIntent.SelectTemplate -> {
                        // Same pattern as DeleteTemplate, with the public template id passed to
                        // applyPublicTemplate.
                        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                            viewModel.applyPublicTemplate(value.id)
                        }

                        lastState.copy(
                            loading = true
                        )
                    }
                    is TemplatesIntent.CreateProject -> {

                        // Each value received on eventChannel clears isPending and posts
                        // ShowNetworkError. Each time CreateProject is handled, the previous
                        // collector is cancelled and a new one is started.
                        createProjectJob?.cancel()
                        createProjectJob = viewModel.eventChannel.receiveAsFlow()
                            .onEach {
                                // templatesReduceJob receives the view model, the CreateProject
                                // intent and the received value. isPending is cleared only after
                                // it returns.
                                templatesReduceJob(viewModel, value, it); viewModel.isPending = false
                                // The state leaves loading only through this intent; it is sent
                                // with a suspending send into the unlimited channel.
                                viewModel.intentChannel.send(TemplatesIntent.ShowNetworkError)
                            }
                            .launchIn(viewModel.viewModelScope)

                        // Set after the listener is started, so isPending is true while the reply
                        // is awaited.
                        viewModel.isPending = true
                        // trySend does not suspend; if updateSignal cannot take the value, the
                        // signal is not sent.
                        viewModel.updateSignal.trySend(Unit)
                        lastState.copy(
                            loading = true
                        )
                    }
                    is TemplatesIntent.LoadTemplates -> {
                        // Clears loading. For example, on tab 0 an empty list gives a single
                        // EmptyTemplatesItem, while three DTOs give three TemplateItems.
                        lastState.copy(
                            loading = false,
                            // An empty result shows the empty-state item of the selected tab
                            items = if (value.templates.isEmpty()) {
                                if (lastState.templatesTab == 1) {
                                    listOf(EmptyPrivateTemplatesItem())
                                } else {
                                    listOf(EmptyTemplatesItem())
                                }
                            } else {
                                value.templates.map {
                                    // A DTO with a null projectId gets an empty-string project id.
                                    TemplateItem(it.columnId, it.name, it.description, it.color, it.projectId ?: "")
                                }
                            }
                        )
                    }
                    is TemplatesIntent.ShowGenericError -> {
                        // Both error branches replace the whole list with one error item and clear
                        // loading and isPending.
                        viewModel.isPending = false
                        lastState.copy(
                            loading = false,
                            items = listOf(
                                InternetErrorItemLayout()
                            )
                        )
                    }
                    is TemplatesIntent.ShowNetworkError -> {
                        viewModel.isPending = false
                        lastState.copy(
                            loading = false,
                            items = listOf(
                                ServerErrorItemLayout()
                            )
                        )

                    }
                }

                // Suspends until the downstream onEach has written stateFlow, which keeps intents
                // strictly ordered.
                collector.emit(newState)
            }


        }

        /**
         * Each intent from eventFlow goes through a new TemplatesStateCollector, whose states are
         * passed to the given collector.
         */
        override suspend fun collect(collector: FlowCollector<State>) {
            eventFlow.collect(
                TemplatesStateCollector(
                    collector,
                    viewModel
                )
            )
        }
    }
}
