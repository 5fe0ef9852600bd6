/*
 * Builds a new DrawerViewModel on each get() call from six nb.a_2 providers. Each provider is read
 * once, each value is passed with a role label to bc.k_2.f, and the six values then go to the
 * constructor in fetch order. No instance is kept, so every call queries all six providers again.
 */
package app.di2;

import app.files.StatusRepository;
import app.files.UpdatesRepository;
import datasource.SessionRemoteSource;
import usecase.ProjectDataSource;
import usecase.SaveProjectsOrderUseCase;
import preferences.AppPreferences;
import ui.viewmodels.DrawerViewModel;

public final class UserInfoFactory implements va.c_2 {
    /**
     * StatusRepository is labelled getUserInfoUseCase in get(), the same label TaskDataFactory and
     * TaskUseCaseFactory give a StatusRepository.
     */
    public final nb.a_2<StatusRepository> userInfoProvider;
    public final nb.a_2<ProjectDataSource> projectsProvider;
    public final nb.a_2<SaveProjectsOrderUseCase> saveProjectsOrderProvider;
    public final nb.a_2<SessionRemoteSource> syncOrdersProvider;
    /**
     * This AppPreferences comes from the preferences package, not from app.preferences as in
     * TaskSyncFactory, so the two are different types.
     */
    public final nb.a_2<AppPreferences> appPrefsProvider;
    public final nb.a_2<UpdatesRepository> premiumInfoProvider;

    public UserInfoFactory(
            nb.a_2<StatusRepository> userInfoProvider,
            nb.a_2<ProjectDataSource> projectsProvider,
            nb.a_2<SaveProjectsOrderUseCase> saveProjectsOrderProvider,
            nb.a_2<SessionRemoteSource> syncOrdersProvider,
            nb.a_2<AppPreferences> appPrefsProvider,
            nb.a_2<UpdatesRepository> premiumInfoProvider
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
        StatusRepository useCase1 = userInfoProvider.get();
        ProjectDataSource useCase5 = projectsProvider.get();
        // The SaveProjectsOrderUseCase is fetched third and passed third, between the project
        // source and the SessionRemoteSource.
        SaveProjectsOrderUseCase useCase22 = saveProjectsOrderProvider.get();
        SessionRemoteSource useCase17 = syncOrdersProvider.get();
        AppPreferences appPrefs = appPrefsProvider.get();
        UpdatesRepository useCase25 = premiumInfoProvider.get();

        // The labels match those used for the same types elsewhere in this package. For example,
        // syncOrdersUseCase is used for SessionRemoteSource and getPremiumInfoUseCase for
        // UpdatesRepository.
        bc.k_2.f("getUserInfoUseCase", useCase1);
        bc.k_2.f("getProjectsUseCase", useCase5);
        bc.k_2.f("saveProjectsOrderUseCase", useCase22);
        bc.k_2.f("syncOrdersUseCase", useCase17);
        bc.k_2.f("appPrefs", appPrefs);
        bc.k_2.f("getPremiumInfoUseCase", useCase25);

        return new DrawerViewModel(
                useCase1, useCase5, useCase22, useCase17,
                appPrefs, useCase25
        );
    }
}
