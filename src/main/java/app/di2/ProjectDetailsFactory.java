/*
 * Builds a new CreateProjectViewModel on each get() call from ten injected providers, including an
 * Android Context and an a2.t_2 value. get() reads each provider once, passes each value with a
 * role label to bc.k_2.f, and then hands all ten to the constructor in fetch order. No instance is
 * kept, so repeated calls query every provider again.
 */
package app.di2;

import android.content.Context;

import app.files.UpdatesRepository;
import datasource.TaskRemoteSource;
import interactors.CreateProjectInteractor;
import usecase.BoardRepository;
import usecase.DashboardRepository;
import preferences.Preferences;
import tracking.Analytics;
import ui.viewmodels.CreateProjectViewModel;

public final class ProjectDetailsFactory implements va.c_2 {
    /**
     * Unlike NotificationFactory, every field and constructor parameter here is fully typed, so a
     * provider with the wrong element type is rejected at compile time.
     */
    public final nb.a_2<BoardRepository> getUsersUseCaseProvider;
    public final nb.a_2<CreateProjectInteractor> createProjectProvider;
    public final nb.a_2<DashboardRepository> projectDetailsProvider;
    public final nb.a_2<TaskRemoteSource> projectDataDiffProvider;
    public final nb.a_2<UpdatesRepository> premiumInfoProvider;
    public final nb.a_2<kc.e_2<ob.j_2>> userChannelProvider;
    public final nb.a_2<kc.e_2<Preferences>> stateChannelProvider;
    public final nb.a_2<Analytics> analyticsProvider;
    public final nb.a_2<Context> contextProvider;
    public final nb.a_2<a2.t_2> workManagerProvider;

    public ProjectDetailsFactory(
            nb.a_2<BoardRepository> getUsersUseCaseProvider,
            nb.a_2<CreateProjectInteractor> createProjectProvider,
            nb.a_2<DashboardRepository> projectDetailsProvider,
            nb.a_2<TaskRemoteSource> projectDataDiffProvider,
            nb.a_2<UpdatesRepository> premiumInfoProvider,
            nb.a_2<kc.e_2<ob.j_2>> userChannelProvider,
            nb.a_2<kc.e_2<Preferences>> stateChannelProvider,
            nb.a_2<Analytics> analyticsProvider,
            nb.a_2<Context> contextProvider,
            nb.a_2<a2.t_2> workManagerProvider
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
        // Values are fetched in field order. The numeric suffixes do not follow that order
        // (useCase2 comes third), so match values by provider, not by number.
        BoardRepository useCase3 = getUsersUseCaseProvider.get();
        CreateProjectInteractor useCase8 = createProjectProvider.get();
        DashboardRepository useCase2 = projectDetailsProvider.get();
        TaskRemoteSource useCase15 = projectDataDiffProvider.get();
        UpdatesRepository useCase25 = premiumInfoProvider.get();
        kc.e_2<ob.j_2> channel = userChannelProvider.get();
        kc.e_2<Preferences> prefsChannel = stateChannelProvider.get();
        Analytics analytics = analyticsProvider.get();
        Context context = contextProvider.get();
        a2.t_2 workManager = workManagerProvider.get();

        // The Preferences channel is labelled syncBroadcastChannel here, while NotificationFactory
        // labels its Preferences channel syncStateChannel.
        bc.k_2.f("getUsersUseCase", useCase3);
        bc.k_2.f("createProjectInteractor", useCase8);
        bc.k_2.f("getProjectDetailsUseCase", useCase2);
        bc.k_2.f("saveProjectDataDiffUseCase", useCase15);
        bc.k_2.f("getPremiumInfoUseCase", useCase25);
        bc.k_2.f("syncChannel", channel);
        bc.k_2.f("syncBroadcastChannel", prefsChannel);
        bc.k_2.f("analytics", analytics);
        bc.k_2.f("context", context);
        bc.k_2.f("workManager", workManager);

        return new CreateProjectViewModel(
                useCase3, useCase8, useCase2, useCase15, useCase25,
                channel, prefsChannel, analytics, context, workManager
        );
    }
}
