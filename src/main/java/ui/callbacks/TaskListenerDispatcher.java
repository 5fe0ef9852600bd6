/*
 * Adapts one object to many callback interfaces. Each method casts target to the receiver type it
 * expects and forwards the call to it. execute, then(ResetPasswordRequest) and onRefresh also
 * branch on kind to choose among several receivers, and the other methods ignore kind. Events
 * handled include sign-in predicates, notification permission results, messaging auto-init,
 * event-store cleanup and client metrics, task completion, Crashlytics report delivery,
 * pull-to-refresh, fragment date results and remote config failures.
 */
package ui.callbacks;

import functions.Function2;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.EventReceiver;

import collections.Maps;

import app.util2.CommonUtils;

import components.NativeComponent;
import components.NativeComponentProxy;

import config.ConfigContainer;

import edittask.EditTaskViewModel;

import events.EventRelay;

import app.function.ThrowingBiFunction;

import inject.Deferred;
import inject.Provider;

import lang.Pair;
import lang.Unit;

import persistence.ClientHealthMetricsStore;
import persistence.EventStore;

import app.callbacks2.KProperty;

import app.ui.Intrinsics;
import app.ui.SharedHelpers;

import synchronization.SynchronizationGuard;

import app.deeplink.AndroidUtilsKt;

import ui.viewmodels.ProjectBoardViewModel;
import viewmodels.ProjectTableViewModel;
import ui.viewmodels.StartSyncContinuation;
import ui.viewmodels.TaskDetailViewModel;

import com.google.android.material.chip.ChipGroup;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import tasks.Callback;
import tasks.ChangeColumnOrderViewModel;
import tasks.Continuation;
import tasks.FilesDatabaseImpl;
import tasks.Invocation;
import tasks.ResetPasswordRequest;
import tasks.TaskCompletionSource;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.BuildersKt;

import transport.TransportContext;

import reports.SessionReport;
import reports.TaskIdsCallable;
import reports.TeamTasksOrderedCallable;

import ru.cylara.auth.impl.ui.fragments.SignInFragment;
import ru.cylara.ui.MainActivity;
import ru.cylara.ui.fragments.DashboardDetailsFragment;
import ru.cylara.ui.fragments.ProjectBoardFragment;
import ru.cylara.ui.fragments.ProjectTableFragment;

import app.sync.Analytics;
import scheduling.WorkInitializer;

/**
 * Implements several callback interfaces; {@code kind} picks the behaviour and {@code target} holds the receiver.
 */
public final class TaskListenerDispatcher implements SynchronizationGuard.CriticalSection, EventReceiver,
        Deferred.DeferredHandler, Continuation, FilesDatabaseImpl, Callback,
        ChangeColumnOrderViewModel, ThrowingBiFunction,
        ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, FragmentResultListener,
        ChipGroup.OnCheckedStateChangeListener {

    /**
     * Branch codes read here are 1 to 3 in execute, 7 in then(ResetPasswordRequest) and 14 in
     * onRefresh; any other value takes the default branch of each switch.
     */
    public final int kind;
    /**
     * Receiver of every callback. Its runtime type must match the cast done by whichever method is
     * invoked, or that call throws ClassCastException.
     */
    public final Object target;

    public TaskListenerDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Passes both arguments to the Function2 held in target and returns its result cast to
     * Boolean, so the function must return a Boolean or null.
     */
    @Override
    public final Boolean apply(Object first, Object second) {
        Function2 function = (Function2) target;
        KProperty<Object>[] delegates = SignInFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter("$tmp0", function);
        return (Boolean) function.invoke(first, second);
    }

    /**
     * Whenever a result arrives, records in the activity's app preferences that notification
     * permission was granted. The input must still be a Boolean for its cast to pass.
     */
    @Override
    public final void onActivityResult(Object input) {
        MainActivity this$0 = (MainActivity) target;
        Boolean isConnected = (Boolean) input;
        KProperty<Object>[] delegates = MainActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter("this$0", this$0);
        this$0.getAppPrefs().setNotificationPermissionGranted();
    }

    /**
     * Works out whether messaging auto-init is enabled. If it is, an immediate sync starts on the
     * view model, but only when an operation is queued and no sync is already running.
     */
    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
        EditTaskViewModel viewModel = (EditTaskViewModel) obj;
        com.google.firebase.messaging.Store store = FirebaseMessaging.store;

        boolean autoInitEnabled;
        FirebaseMessaging.AutoInit autoInit = firebaseMessaging.autoInit;
        // Inside the AutoInit lock, initialize runs first. An explicitly stored setting then wins,
        // and when none was stored (null) the app's data-collection default decides.
        synchronized (autoInit) {
            autoInit.initialize();
            Boolean boolReturned = autoInit.autoInitEnabled;
            autoInitEnabled = boolReturned != null
                    ? boolReturned
                    : firebaseMessaging.firebaseApp.isDataCollectionDefaultEnabled();
        }

        if (autoInitEnabled) {
            // peek returns null for an empty queue, so nothing is scheduled when there is no
            // pending operation.
            if (viewModel.operations.peek() != null) {
                boolean updated;
                // The syncing flag is read while holding the view model's monitor.
                synchronized (viewModel) {
                    updated = viewModel.syncing;
                }
                if (!updated) {
                    viewModel.syncWithDelay(0L);
                }
            }
        }
    }


    /**
     * Returns Invocation.forResult of the fetch response held in target. The argument is only cast
     * to ConfigContainer, and that cast throws for any other type.
     */
    @Override
    public final ResetPasswordRequest then(Object it) {
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) target;
        ConfigContainer container = (ConfigContainer) it;
        int[] backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        return Invocation.forResult(response);
    }

    /**
     * Kind 1 returns the event store's cleanUp result. Kind 2 resets client health metrics through
     * the analytics object and returns null. Kind 3 returns the loaded client metrics. Any other
     * kind schedules the active transport contexts and returns null.
     */
    @Override
    public final Object execute() {
        Object result;
        switch (kind) {
            case 1:
                result = ((EventStore) target).cleanUp();
                break;
            case 2:
                ((Analytics) target).clientHealthMetricsStore.resetClientMetrics();
                result = null;
                break;
            case 3:
                result = ((ClientHealthMetricsStore) target).loadClientMetrics();
                break;
            default:
                WorkInitializer fetcher = (WorkInitializer) target;
                // Each context returned by loadActiveContexts is passed to the scheduler once,
                // with 1 as the second argument.
                Iterator<TransportContext> iterator = fetcher.store.loadActiveContexts().iterator();
                while (iterator.hasNext()) {
                    fetcher.scheduler.schedule(iterator.next(), 1);
                }
                result = null;
                break;
        }
        return result;
    }

    /**
     * Kind 7 reports whether a Crashlytics report was enqueued and returns that as a Boolean. Any
     * other kind copies the request's outcome into a TaskCompletionSource and returns null.
     */
    @Override
    public final Object then(ResetPasswordRequest resetPasswordRequest) {
        switch (kind) {
            case 7:
                TaskIdsCallable callable = (TaskIdsCallable) target;
                String TAG = "FirebaseCrashlytics";
                boolean success;
                // On success the report file is deleted, and true is returned whether or not the
                // deletion worked; only the log line differs.
                if (resetPasswordRequest.isSuccessful()) {
                    SessionReport report = (SessionReport) resetPasswordRequest.getResult();
                    SharedHelpers.primaryInstance.logDebug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                    File reportFile = report.getReportFile();
                    if (reportFile.delete()) {
                        SharedHelpers.primaryInstance.logDebug("Deleted report file: " + reportFile.getPath());
                    } else {
                        SharedHelpers.primaryInstance.logWarning("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                    success = true;
                } else {
                    // A failed request logs its exception under the FirebaseCrashlytics tag, and
                    // the result is false.
                    Log.w(TAG, "Crashlytics report could not be enqueued to DataTransport", resetPasswordRequest.getException());
                    success = false;
                }
                return success;
            default:
                TaskCompletionSource source = (TaskCompletionSource) target;
                ExecutorService executor = TeamTasksOrderedCallable.executor;
                // Mirrors the request: its result on success, otherwise its exception.
                // requireNonNull makes sure setException never receives null and throws
                // NullPointerException if the failed request carries no exception.
                if (resetPasswordRequest.isSuccessful()) {
                    source.setResult(resetPasswordRequest.getResult());
                } else {
                    Exception exception = resetPasswordRequest.getException();
                    Objects.requireNonNull(exception);
                    source.setException(exception);
                }
                return null;
        }
    }

    /**
     * Runs when the deferred native component becomes available. It logs at debug level only when
     * that level is loggable, then stores the provided component in the proxy's availableComponent
     * holder.
     */
    @Override
    public final void handle(Provider provider) {
        final NativeComponentProxy backend = (NativeComponentProxy) target;
        // Log and publish
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        final NativeComponent nativeComponent = (NativeComponent) provider.get();
        backend.availableComponent.set(nativeComponent);
    }

    /**
     * Kind 14 refreshes the dashboard details screen, and any other kind refreshes the project
     * table. Both branches first check for an active network.
     */
    @Override
    public final void onRefresh() {
        switch (kind) {
            case 14:
                final DashboardDetailsFragment this$0 = (DashboardDetailsFragment) target;
                KProperty<Object>[] bindingProperties = DashboardDetailsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter("this$0", this$0);
                // With a network, the view model is marked as loading, the sync coroutine is
                // launched in its scope, and Unit is emitted on usersFlow.
                if (AndroidUtilsKt.hasActiveNetwork(this$0)) {
                    TaskDetailViewModel viewModel = this$0.getViewModel();
                    viewModel.mutableLoading.setValue(Boolean.TRUE);
                    BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), null, 0, new StartSyncContinuation(viewModel, null), 3);
                    viewModel.usersFlow.tryEmit(Unit.INSTANCE);
                } else {
                    // Without a network the refresh indicator is turned off at once, because no
                    // refresh is started that could end it.
                    this$0.getBinding().swipeRefreshLayout.setRefreshing(false);
                }
                return;
            default:
                ProjectTableFragment this$2 = (ProjectTableFragment) target;
                KProperty<Object>[] delegates2 = ProjectTableFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter("this$0", this$2);
                if (AndroidUtilsKt.hasActiveNetwork(this$2)) {
                    ProjectTableViewModel viewModel2 = this$2.getViewModel();
                    // The refresh is requested by emitting the Refresh event on the view model's
                    // events flow.
                    viewModel2.events.tryEmit(ProjectTableViewModel.Event.Refresh.INSTANCE);
                } else {
                    this$2.getBinding().swipeRefreshLayout.setRefreshing(false);
                }
        }
    }

    /**
     * Forwards the bundle unchanged to the relay's delegate.
     */
    @Override
    public final void onEvent(Bundle bundle) {
      ((EventRelay) target).delegate.onEvent(bundle);
    }

    /**
     * Handles a date selection result. The request key is only checked for null, and the bundle's
     * task id and date fields decide whether a move happens.
     */
    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        ProjectBoardFragment fragment = (ProjectBoardFragment) this.target;
        KProperty<Object>[] delegates = ProjectBoardFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter("this$0", fragment);
        Intrinsics.checkNotNullParameter("<anonymous parameter 0>", requestKey);
        String taskId = bundle.getString("date_selection_task_id");
        // Bundle.getInt returns 0 for a missing key, but the date parts are only used when a task
        // id is present.
        int year = bundle.getInt("date_selection_year");
        int month = bundle.getInt("date_selection_month");
        int day = bundle.getInt("date_selection_day");
        if (taskId != null) {
            String filterType = bundle.getString("date_selection_analytics");
            // Without an analytics label, the event type defaults to "Other Day".
            if (filterType == null) {
                filterType = "Other Day";
            }
            // Logs the deadline change with From set to Board and the chosen type, then asks the
            // board view model to move the task to the selected year, month and day.
            fragment.getAnalytics().logEvent("Task Deadline Change", Maps.mapOf(new Pair<>("From", "Board"), new Pair<>("Type", filterType)));
            ProjectBoardViewModel viewModel = fragment.getViewModel();
            viewModel.actions.tryEmit(new ProjectBoardViewModel.Action.MoveTask(year, month, day, taskId));
        }
    }

    /**
     * Hands the failure to RemoteConfigManager's static handler along with the manager held in
     * target.
     */
    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigManager.onFetchFailure((RemoteConfigManager) target, exception);
    }
}
