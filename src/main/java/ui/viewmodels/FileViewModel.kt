/*
 * Runs a file screen as a one-way loop: intents go into an unlimited channel, ActionFlow turns
 * each one into the next State, and that State is written to mutableState, while one-shot Effects
 * go out through sideEffectEvents. Background work is launched in viewModelScope. For
 * DownloadAndOpen, a failure reaches ErrorHandler, which sends a ServerError or NetworkError
 * intent back into the same channel, so errors take the same path as user input.
 */
package ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.ui2.BaseViewModel
import app.ui2.ScreenEffect
import datasource.ShareRemoteSource
import domain.DownloadFileUseCase
import domain.ItemRepository
import domain.ProjectSettingsRepository
import domain.ViewRepository
import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.HttpException
import ru.cylara.core.domain.model.OpeningFileExtType

/**
 * The constructor parameters are public vals and are not read inside this class, so code outside
 * it can reach them.
 */
class FileViewModel(
    val fileRepository: ItemRepository,
    val repository: ViewRepository,
    val fileService: ProjectSettingsRepository,
    val analytics: ShareRemoteSource,
    val networkMonitor: DownloadFileUseCase,
) : BaseViewModel() {

    /**
     * ActionCollector keeps imageScene and fileScene opposite whenever it sets either one.
     */
    data class State(
        val progressDialog: Boolean = false,
        val imageScene: Boolean = false,
        val fileScene: Boolean = false,
        val errorServerScene: Boolean = false,
        val errorNetworkScene: Boolean = false
    )

    /**
     * Intents come in through actions.dispatch, or from ErrorHandler for the two error objects.
     */
    sealed class Intent2 {
        class LoadFile(val fileId: String) : Intent2()
        class RequestFile(val fileId: String) : Intent2()
        class OpenFile(val openingFileType: OpeningFileExtType) : Intent2()
        class ShowUri(val uri: String) : Intent2()
        object Dismiss : Intent2()
        object Reset : Intent2()
        object NetworkError : Intent2()
        object ServerError : Intent2()
        class DownloadAndOpen(val fileId: String, val fileUrl: String, val fileName: String, val openingFileType: OpeningFileExtType) : Intent2()
        class OpenFileFromUri(val iconResId: Int, val uri: String, val openingFileExtType: OpeningFileExtType) : Intent2()
    }

    /**
     * One-shot events posted through sideEffectEvents, kept apart from State so they are not
     * replayed as state.
     */
    sealed class Effect : ScreenEffect {
        class OpenUri(val uri: String) : Effect()
        class OpenFileById(val fileNumber: Int) : Effect()
        class OpenImageUri(val uri: String) : Effect()
        object Finish : Effect()
        object Dismissed : Effect()
        object ResetState: Effect()
        class SetLoading(val loading: Boolean) : Effect()
    }

    var isProcessing = false

    // Turns each incoming intent into the next screen state, posting side effects on the way.
    class ActionFlow(
        private val upstream: Flow<Intent2>,
        private val viewModel: FileViewModel
    ) : Flow<State>{
        override suspend fun collect(collector: FlowCollector<State>) {
            upstream.collect(ActionCollector(collector, viewModel))
        }
        class ActionCollector(
            private val downstream: FlowCollector<State>,
            private val viewModel: FileViewModel
        ) : FlowCollector<Intent2> {
            override suspend fun emit(value: Intent2) {
                // Each fold starts from the current state, so a branch that does not assign it
                // emits that state unchanged; a StateFlow ignores an equal value, so observers see
                // nothing new.
                var state = viewModel.mutableState.value
                when (value) {
                    Intent2.NetworkError -> {
                        viewModel.sideEffectEvents.post(Effect.SetLoading(false))
                        // A fresh State resets every other flag, so after imageScene=true a
                        // NetworkError leaves only errorNetworkScene true.
                        state = State(errorNetworkScene = true)
                    }
                    Intent2.ServerError -> {
                        viewModel.sideEffectEvents.post(Effect.SetLoading(false))
                        state = State(errorServerScene = true)
                    }
                    Intent2.Dismiss -> {
                        viewModel.sideEffectEvents.post(Effect.Dismissed)
                    }
                    Intent2.Reset -> {
                        viewModel.sideEffectEvents.post(Effect.ResetState)
                    }
                    is Intent2.OpenFile -> {
                        // IMAGE selects the image scene; every other type falls through to the
                        // file scene.
                        state = when(value.openingFileType){
                            OpeningFileExtType.IMAGE -> {
                                state.copy(imageScene = true, fileScene = false)
                            }
                            else -> {
                                state.copy(imageScene = false, fileScene = true)
                            }
                        }
                    }
                    is Intent2.OpenFileFromUri -> {
                        // SetLoading(true) is posted before the open effect. The resulting state
                        // sets progressDialog false in both branches.
                        viewModel.sideEffectEvents.post(Effect.SetLoading(true))
                        when(value.openingFileExtType){
                            OpeningFileExtType.IMAGE -> {
                                viewModel.sideEffectEvents.post(Effect.OpenImageUri(value.uri))
                                state = state.copy(progressDialog = false, imageScene = true, fileScene = false)
                            }
                            else -> {
                                // Non-image types pass iconResId as the OpenFileById value.
                                viewModel.sideEffectEvents.post(Effect.OpenFileById(value.iconResId))
                                state = state.copy(progressDialog = false, imageScene = false, fileScene = true)
                            }
                        }
                    }
                    is Intent2.RequestFile -> {
                        // Finish is posted right after the launch without waiting for
                        // deleteTaskFile. This launch has no exceptionHandler, so its failures do
                        // not reach ErrorHandler.
                        viewModel.viewModelScope.launch {
                            deleteTaskFile(viewModel, value.fileId)
                        }
                        viewModel.sideEffectEvents.post(Effect.Finish)
                    }
                    is Intent2.ShowUri -> {
                        viewModel.sideEffectEvents.post(Effect.OpenUri(value.uri))
                    }
                    is Intent2.DownloadAndOpen -> {
                        // Only this launch uses exceptionHandler, so only fetchTaskFile failures
                        // come back as ServerError or NetworkError intents, which then replace the
                        // state.
                        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                            fetchTaskFile(viewModel, value.fileId, value.fileName, value.openingFileType, value.fileUrl)
                        }
                        viewModel.sideEffectEvents.post(Effect.SetLoading(false))
                        // Any earlier error scene is cleared and the progress dialog is shown
                        // while the download runs.
                        state = state.copy(progressDialog = true, errorServerScene = false, errorNetworkScene = false)
                    }
                    is Intent2.LoadFile -> {
                        viewModel.viewModelScope.launch {
                            filePrepareForShare(viewModel, value.fileId)
                        }
                    }
                }
                // Every intent emits exactly one state downstream, even when only an effect was
                // posted.
                downstream.emit(state)
            }
        }
    }

    // Logs the failure and switches the screen to the server or network error scene.
    class ErrorHandler(
        private val viewModel: FileViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.log(exception)
            // Retrofit throws HttpException for a non-2xx response. Any other Throwable is shown
            // as a network error.
            if (exception is HttpException) {
                // trySend does not suspend, so it can be called from this non-suspending handler.
                // On the unlimited channel it succeeds while the channel is open.
                viewModel.effectChannel2.trySend(Intent2.ServerError)
            } else {
                viewModel.effectChannel2.trySend(Intent2.NetworkError)
            }
        }
    }

    /**
     * Built during construction with this instance. Only DownloadAndOpen's launch attaches it.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ErrorHandler(this)

    /**
     * UNLIMITED capacity means that, while the channel is open, trySend from dispatch or
     * ErrorHandler never fails for lack of space.
     */
    val effectChannel2 = Channel<Intent2>(Channel.UNLIMITED)
    val mutableState = MutableStateFlow(State())

    /**
     * Must follow the declarations of effectChannel2 and mutableState, because Kotlin runs
     * property initializers and init blocks in text order and both would otherwise still be null
     * here.
     */
    init {
        ActionFlow(effectChannel2.receiveAsFlow(), this)
            .onEach { state ->
                mutableState.value = state
            }
            .launchIn(viewModelScope)
    }

    /** Hands the screen's intents to effectChannel2. */
    val actions = Actions(effectChannel2)

    class Actions(private val channel: Channel<Intent2>) {
        fun dispatch(intent: Intent2) {
            // The trySend result is ignored, so an intent sent after the channel closes is dropped
            // silently.
            channel.trySend(intent)
        }
    }
}
