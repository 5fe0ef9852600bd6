/*
 * Builds a new NotificationsViewModel on each get() call from nine injected providers. get() asks
 * each provider for its value once, in field order, and passes every value with a role label to
 * bc.k_2.f. It then calls the constructor with the values in that same order. Nothing is cached
 * between calls, so two get() calls yield two view models and query every provider twice.
 */
package app.di2;

import ui.viewmodels.NotificationsViewModel;

import usecase.GetProjectTaskUseCase;
import usecase.ProjectBoardRepository;
import usecase.ProjectDataSource;
import usecase.ProjectRepository2;
import usecase.ProjectRowRepository;
import datasource.LinkRemoteSource;
import preferences.Preferences;
import providers.AnalyticsProvider;
import providers.LinkRemoteSourceProvider;
import providers.SyncChannelProvider;
import providers.SyncStateChannelProvider;
import tracking.Analytics;

public final class NotificationFactory implements va.c_2 {
    /**
     * Field names do not match the types they carry. notificationsProvider, for example, yields a
     * ProjectRepository2, which get() labels getNotificationsUseCase, so go by the type and the
     * label when rewiring.
     */
    public final nb.a_2<ProjectDataSource> projectsProvider;
    public final nb.a_2<GetProjectTaskUseCase> projectTaskProvider;
    public final nb.a_2<ProjectRepository2> notificationsProvider;
    public final nb.a_2<ProjectBoardRepository> changeNotificationProvider;
    public final nb.a_2<ProjectRowRepository> deleteNotificationProvider;
    public final nb.a_2<LinkRemoteSource> saveNotificationDiffProvider;
    public final nb.a_2<kc.e_2<ob.j_2>> userChannelProvider;
    public final nb.a_2<kc.e_2<Preferences>> stateChannelProvider;
    public final nb.a_2<Analytics> analyticsProvider;

    /**
     * The first five parameters are raw nb.a_2 and the last four are concrete provider classes.
     * All are stored as given into the generic fields, with no check of their element types here.
     */
    public NotificationFactory(
            nb.a_2 projectsProvider,
            nb.a_2 projectTaskProvider,
            nb.a_2 notificationsProvider,
            nb.a_2 changeNotificationProvider,
            nb.a_2 deleteNotificationProvider,
            LinkRemoteSourceProvider saveNotificationDiffProvider,
            SyncChannelProvider userChannelProvider,
            SyncStateChannelProvider stateChannelProvider,
            AnalyticsProvider analyticsProvider
    ) {
        this.projectsProvider = projectsProvider;
        this.projectTaskProvider = projectTaskProvider;
        this.notificationsProvider = notificationsProvider;
        this.changeNotificationProvider = changeNotificationProvider;
        this.deleteNotificationProvider = deleteNotificationProvider;
        this.saveNotificationDiffProvider = saveNotificationDiffProvider;
        this.userChannelProvider = userChannelProvider;
        this.stateChannelProvider = stateChannelProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // All nine values are fetched before the first bc.k_2.f call, so every provider runs on
        // each get() regardless of what an earlier one returned.
        ProjectDataSource useCase5 = projectsProvider.get();
        GetProjectTaskUseCase useCase7 = projectTaskProvider.get();
        ProjectRepository2 useCase11 = notificationsProvider.get();
        ProjectBoardRepository useCase12 = changeNotificationProvider.get();
        ProjectRowRepository useCase13 = deleteNotificationProvider.get();
        LinkRemoteSource useCase18 = saveNotificationDiffProvider.get();
        kc.e_2<ob.j_2> channel = userChannelProvider.get();
        kc.e_2<Preferences> prefsChannel = stateChannelProvider.get();
        Analytics analytics = analyticsProvider.get();

        // Each label names the role of the value beside it. For example, useCase18 from
        // saveNotificationDiffProvider is labelled saveNotificationDiffUseCase.
        bc.k_2.f("getProjectsUseCase", useCase5);
        bc.k_2.f("getProjectTaskUseCase", useCase7);
        bc.k_2.f("getNotificationsUseCase", useCase11);
        bc.k_2.f("changeNotificationUseCase", useCase12);
        bc.k_2.f("deleteNotificationUseCase", useCase13);
        bc.k_2.f("saveNotificationDiffUseCase", useCase18);
        bc.k_2.f("syncChannel", channel);
        bc.k_2.f("syncStateChannel", prefsChannel);
        bc.k_2.f("analytics", analytics);

        // Arguments are passed by position in fetch order, so reordering the locals above requires
        // reordering this call to match the NotificationsViewModel constructor.
        return new NotificationsViewModel(
                useCase5, useCase7, useCase11, useCase12, useCase13,
                useCase18, channel, prefsChannel, analytics
        );
    }
}
