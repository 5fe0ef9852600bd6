package app.di2;

import androidx.work.WorkManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.Channel;

import android.content.Context;

import app.files.UpdatesRepository;
import datasource.TaskRemoteSource;
import interactors.CreateProjectInteractor;
import usecases.BoardRepository;
import usecases.DashboardRepository;
import app.preferences.Preferences;
import analytics.Analytics;
import ui.viewmodels.CreateProjectViewModel;

/**
 * Builds a new CreateProjectViewModel on every get(), and each provider is asked once per call.
 */
public final class ProjectDetailsFactory implements Factory {
    public final Provider<BoardRepository> getUsersUseCaseProvider;
    public final Provider<CreateProjectInteractor> createProjectProvider;
    public final Provider<DashboardRepository> projectDetailsProvider;
    public final Provider<TaskRemoteSource> projectDataDiffProvider;
    public final Provider<UpdatesRepository> premiumInfoProvider;
    public final Provider<Channel<Unit>> userChannelProvider;
    public final Provider<Channel<Preferences>> stateChannelProvider;
    public final Provider<Analytics> analyticsProvider;
    public final Provider<Context> contextProvider;
    public final Provider<WorkManager> workManagerProvider;

    public ProjectDetailsFactory(
            Provider<BoardRepository> getUsersUseCaseProvider,
            Provider<CreateProjectInteractor> createProjectProvider,
            Provider<DashboardRepository> projectDetailsProvider,
            Provider<TaskRemoteSource> projectDataDiffProvider,
            Provider<UpdatesRepository> premiumInfoProvider,
            Provider<Channel<Unit>> userChannelProvider,
            Provider<Channel<Preferences>> stateChannelProvider,
            Provider<Analytics> analyticsProvider,
            Provider<Context> contextProvider,
            Provider<WorkManager> workManagerProvider
    ) {
        this.getUsersUseCaseProvider = getUsersUseCaseProvider;
        this.createProjectProvider = createProjectProvider;
        this.projectDetailsProvider = projectDetailsProvider;
        this.projectDataDiffProvider = projectDataDiffProvider;
        this.premiumInfoProvider = premiumInfoProvider;
        this.userChannelProvider = userChannelProvider;
        this.stateChannelProvider = stateChannelProvider;
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
        this.workManagerProvider = workManagerProvider;
    }

    @Override
    public Object get() {
        // All ten dependencies are fetched before bc.k_2.f sees any of them, so a provider that
        // throws stops the call before construction.
        BoardRepository useCase3 = getUsersUseCaseProvider.get();
        CreateProjectInteractor useCase8 = createProjectProvider.get();
        DashboardRepository useCase2 = projectDetailsProvider.get();
        TaskRemoteSource useCase15 = projectDataDiffProvider.get();
        UpdatesRepository useCase25 = premiumInfoProvider.get();
        Channel<Unit> channel = userChannelProvider.get();
        Channel<Preferences> prefsChannel = stateChannelProvider.get();
        Analytics analytics = analyticsProvider.get();
        Context context = contextProvider.get();
        WorkManager workManager = workManagerProvider.get();

        // Labels follow use-case names rather than these field names. For example,
        // premiumInfoProvider's UpdatesRepository is labelled getPremiumInfoUseCase, so keep each
        // label beside its own value.
        Intrinsics.checkNotNullParameter(useCase3, "getUsersUseCase");
        Intrinsics.checkNotNullParameter(useCase8, "createProjectInteractor");
        Intrinsics.checkNotNullParameter(useCase2, "getProjectDetailsUseCase");
        Intrinsics.checkNotNullParameter(useCase15, "saveProjectDataDiffUseCase");
        Intrinsics.checkNotNullParameter(useCase25, "getPremiumInfoUseCase");
        Intrinsics.checkNotNullParameter(channel, "syncChannel");
        Intrinsics.checkNotNullParameter(prefsChannel, "syncBroadcastChannel");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workManager, "workManager");

        // Arguments are positional and must stay in CreateProjectViewModel's parameter order.
        return new CreateProjectViewModel(
                useCase3, useCase8, useCase2, useCase15, useCase25,
                channel, prefsChannel, analytics, context, workManager
        );
    }
}
