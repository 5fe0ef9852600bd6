/*
 * Creates an InitialSyncViewModel on each get(). It draws on four sync use cases, preferences, the
 * AccountStore and the e_2 state channel. SyncComponentImpl registers this factory in its view
 * model map under InitialSyncViewModel.class without a DoubleCheck wrapper.
 */
package app.sync.di;

import initialsync.InitialSyncViewModel;

import app.repository.ProfileSource;

import app.repository.SettingsSource;

import app.repository.SyncSource;

import app.repository.UserSource;

import channel.e_2;

import repository.AccountStore;

import prefs.AppPreferences;

import prefs.Preferences;

import nb.Provider;

import va.Factory;

public final class SyncUseCasesProvider implements Factory<InitialSyncViewModel> {
    @Override
    public final InitialSyncViewModel get() {
        // The providers are resolved in the view model constructor's argument order. A new view
        // model results on every call.
        return new InitialSyncViewModel(syncProfileUseCase.get(), syncUsersUseCase.get(),
                syncProjectsUseCase.get(), syncTasksUseCase.get(),
                appPrefs.get(), dbTools.get(), syncStateChannel.get());
    }

    /**
     * The parameters are positional and mostly raw. SyncComponentImpl passes profile, users,
     * projects, tasks, preferences, DbToolsProvider and channel in exactly this order.
     */
    public SyncUseCasesProvider(Provider p, Provider u, Provider p_, Provider t, Provider aP, SyncComponentImpl.DbToolsProvider dT, Provider sS) {
        syncProfileUseCase = p;
        syncUsersUseCase = u;
        syncProjectsUseCase = p_;
        syncTasksUseCase = t;
        appPrefs = aP;
        dbTools = dT;
        syncStateChannel = sS;
    }

    public final Provider<ProfileSource> syncProfileUseCase;
    public final Provider<UserSource> syncUsersUseCase;
    public final Provider<SettingsSource> syncProjectsUseCase;
    public final Provider<SyncSource> syncTasksUseCase;
    public final Provider<AppPreferences> appPrefs;
    public final Provider<AccountStore> dbTools;
    public final Provider<e_2<Preferences>> syncStateChannel;
}
