package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.Channel;

import ui.viewmodels.NotificationsViewModel;

import usecase.GetProjectTaskUseCase;
import usecase.ProjectBoardRepository;
import usecases.ProjectDataSource;
import usecase.ProjectRepository2;
import usecase.ProjectRowRepository;
import datasource.LinkRemoteSource;
import app.preferences.Preferences;
import providers.AnalyticsProvider;
import providers.LinkRemoteSourceProvider;
import providers.SyncChannelProvider;
import providers.SyncStateChannelProvider;
import analytics.Analytics;

/**
 * Builds a new NotificationsViewModel on every get(), and each of the nine providers is asked once
 * per call.
 */
public final class NotificationFactory implements Factory {
    public final Provider<ProjectDataSource> projectsProvider;
    public final Provider<GetProjectTaskUseCase> projectTaskProvider;
    public final Provider<ProjectRepository2> notificationsProvider;
    public final Provider<ProjectBoardRepository> changeNotificationProvider;
    public final Provider<ProjectRowRepository> deleteNotificationProvider;
    public final Provider<LinkRemoteSource> saveNotificationDiffProvider;
    public final Provider<Channel<Unit>> userChannelProvider;
    public final Provider<Channel<Preferences>> stateChannelProvider;
    public final Provider<Analytics> analyticsProvider;

    /**
     * The first five parameters are raw nb.a_2, so assigning them to the typed fields is
     * unchecked. A wrong wiring surfaces only in get(), as a ClassCastException when the result is
     * assigned. The last four are concrete provider classes.
     */
    public NotificationFactory(
            Provider projectsProvider,
            Provider projectTaskProvider,
            Provider notificationsProvider,
            Provider changeNotificationProvider,
            Provider deleteNotificationProvider,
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
        ProjectDataSource useCase5 = projectsProvider.get();
        GetProjectTaskUseCase useCase7 = projectTaskProvider.get();
        ProjectRepository2 useCase11 = notificationsProvider.get();
        ProjectBoardRepository useCase12 = changeNotificationProvider.get();
        ProjectRowRepository useCase13 = deleteNotificationProvider.get();
        LinkRemoteSource useCase18 = saveNotificationDiffProvider.get();
        Channel<Unit> channel = userChannelProvider.get();
        Channel<Preferences> prefsChannel = stateChannelProvider.get();
        Analytics analytics = analyticsProvider.get();

        Intrinsics.checkNotNullParameter(useCase5, "getProjectsUseCase");
        Intrinsics.checkNotNullParameter(useCase7, "getProjectTaskUseCase");
        Intrinsics.checkNotNullParameter(useCase11, "getNotificationsUseCase");
        Intrinsics.checkNotNullParameter(useCase12, "changeNotificationUseCase");
        Intrinsics.checkNotNullParameter(useCase13, "deleteNotificationUseCase");
        Intrinsics.checkNotNullParameter(useCase18, "saveNotificationDiffUseCase");
        Intrinsics.checkNotNullParameter(channel, "syncChannel");
        // This factory labels the Preferences channel "syncStateChannel", while the other
        // factories use "syncBroadcastChannel" for the same type.
        Intrinsics.checkNotNullParameter(prefsChannel, "syncStateChannel");
        Intrinsics.checkNotNullParameter(analytics, "analytics");

        return new NotificationsViewModel(
                useCase5, useCase7, useCase11, useCase12, useCase13,
                useCase18, channel, prefsChannel, analytics
        );
    }
}
