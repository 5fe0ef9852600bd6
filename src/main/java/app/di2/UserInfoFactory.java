package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import app.files.StatusRepository;
import app.files.UpdatesRepository;
import datasource.SessionRemoteSource;
import usecases.ProjectDataSource;
import usecase.SaveProjectsOrderUseCase;
import app.preferences.AppPreferences;
import ui.viewmodels.DrawerViewModel;

/**
 * Builds a new DrawerViewModel on every get(), and each of the six providers is asked once per
 * call.
 */
public final class UserInfoFactory implements Factory {
    public final Provider<StatusRepository> userInfoProvider;
    public final Provider<ProjectDataSource> projectsProvider;
    public final Provider<SaveProjectsOrderUseCase> saveProjectsOrderProvider;
    public final Provider<SessionRemoteSource> syncOrdersProvider;
    public final Provider<AppPreferences> appPrefsProvider;
    public final Provider<UpdatesRepository> premiumInfoProvider;

    public UserInfoFactory(
            Provider<StatusRepository> userInfoProvider,
            Provider<ProjectDataSource> projectsProvider,
            Provider<SaveProjectsOrderUseCase> saveProjectsOrderProvider,
            Provider<SessionRemoteSource> syncOrdersProvider,
            Provider<AppPreferences> appPrefsProvider,
            Provider<UpdatesRepository> premiumInfoProvider
    ) {
        this.userInfoProvider = userInfoProvider;
        this.projectsProvider = projectsProvider;
        this.saveProjectsOrderProvider = saveProjectsOrderProvider;
        this.syncOrdersProvider = syncOrdersProvider;
        this.appPrefsProvider = appPrefsProvider;
        this.premiumInfoProvider = premiumInfoProvider;
    }

    @Override
    public Object get() {
        // All values are fetched first, then passed through bc.k_2.f with their labels, then
        // handed to the constructor in the same order they were fetched.
        StatusRepository useCase1 = userInfoProvider.get();
        ProjectDataSource useCase5 = projectsProvider.get();
        SaveProjectsOrderUseCase useCase22 = saveProjectsOrderProvider.get();
        SessionRemoteSource useCase17 = syncOrdersProvider.get();
        AppPreferences appPrefs = appPrefsProvider.get();
        UpdatesRepository useCase25 = premiumInfoProvider.get();

        // premiumInfoProvider's UpdatesRepository carries the label "getPremiumInfoUseCase", as in
        // ProjectDetailsFactory.
        Intrinsics.checkNotNullParameter(useCase1, "getUserInfoUseCase");
        Intrinsics.checkNotNullParameter(useCase5, "getProjectsUseCase");
        Intrinsics.checkNotNullParameter(useCase22, "saveProjectsOrderUseCase");
        Intrinsics.checkNotNullParameter(useCase17, "syncOrdersUseCase");
        Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
        Intrinsics.checkNotNullParameter(useCase25, "getPremiumInfoUseCase");

        return new DrawerViewModel(
                useCase1, useCase5, useCase22, useCase17,
                appPrefs, useCase25
        );
    }
}
