package app.di3;

import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;

import android.content.Context;

import analytics.Analytics;

import app.data.ApiDependencies;
import app.data.AppPrefs;
import app.data.AuthComponent;

import retrofit2.Retrofit;

import app.ui.bindings2.ScreenBindings;

import dagger.internal.Preconditions;

import core.CoreComponent;

import datasource.MergeRemoteSource;

import data.fetch.DataFetcher;

import image.ImageLoader;

import kotlinx.coroutines.CoroutineScope;

import app.preferences.AppPreferences;
import app.preferences.Preferences;

import repository.AccountStore;
import repository.FolderRepository;
import repository.SessionRepository;
import repository.SettingsRepository;

import services.ServiceComponent;

/**
 * Adapts four components to AppDependencies. Each getter forwards to one component and passes the
 * result through checkComponentNotNull. Nothing is cached, so every call asks the component again.
 */
public final class CoreProvider implements AppDependencies {
    public final AuthComponent authComponent;
    public final CoreComponent coreComponent;
    public final ServiceComponent serviceComponent;
    public final ScreenBindings networkComponent;

    /**
     * The parameter order is auth, service, core, network, which differs from the field order;
     * callers must follow the parameters.
     */
    public CoreProvider(
            AuthComponent authComponent,
            ServiceComponent serviceComponent,
            CoreComponent coreComponent,
            ScreenBindings networkComponent
    ) {
        this.authComponent = authComponent;
        this.coreComponent = coreComponent;
        this.serviceComponent = serviceComponent;
        this.networkComponent = networkComponent;
    }

    @Override
    public final Retrofit getAuthInfo() {
        Retrofit preferenceStore = authComponent.getPreferenceStore();
        Preconditions.checkNotNullFromComponent(preferenceStore);
        return preferenceStore;
    }

    @Override
    public final AppPreferences getSession() {
        AppPreferences appPreferences = coreComponent.getAppPreferences();
        Preconditions.checkNotNullFromComponent(appPreferences);
        return appPreferences;
    }

    @Override
    public final String getToken() {
        String token = authComponent.getToken();
        Preconditions.checkNotNullFromComponent(token);
        return token;
    }

    @Override
    public final Analytics getProfileConfig() {
        Analytics analytics = coreComponent.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        return analytics;
    }

    @Override
    public final AppPrefs getCredentials() {
        AppPrefs appPrefs = authComponent.getAppPrefs();
        Preconditions.checkNotNullFromComponent(appPrefs);
        return appPrefs;
    }

    @Override
    public final ApiDependencies getUserPreferences() {
        ApiDependencies apiDependencies = authComponent.getApiDependencies();
        Preconditions.checkNotNullFromComponent(apiDependencies);
        return apiDependencies;
    }

    @Override
    public final Context getContext() {
        Context context = coreComponent.getContext();
        Preconditions.checkNotNullFromComponent(context);
        return context;
    }

    /**
     * Returns whatever getProfileDataLazy gives, unchanged; getSettingsData and
     * getProfileRepository below do the same with their Lazy methods.
     */
    @Override
    public final Channel<Unit> getProfileData() {
        Channel<Unit> profileData = coreComponent.getWidgetUpdateChannel();
        Preconditions.checkNotNullFromComponent(profileData);
        return profileData;
    }

    @Override
    public final Channel<Preferences> getSettingsData() {
        Channel<Preferences> settingsData = coreComponent.getSyncStateChannel();
        Preconditions.checkNotNullFromComponent(settingsData);
        return settingsData;
    }

    @Override
    public final String getUserName() {
        String userName = authComponent.getUserName();
        Preconditions.checkNotNullFromComponent(userName);
        return userName;
    }

    @Override
    public final AccountStore getAccount() {
        AccountStore accountStore = serviceComponent.getAccountStore();
        Preconditions.checkNotNullFromComponent(accountStore);
        return accountStore;
    }

    /**
     * Always returns the same fixed URL, so the result is never null. Each call first invokes
     * refreshSession on authComponent.
     */
    @Override
    public final String getStoreUrl() {
        authComponent.refreshSession();
        return "https://play.google.com/store/apps/details?id=com.example.app";
    }

    @Override
    public final SessionRepository getVersion() {
        // The SessionRepository comes from serviceComponent's getSessionRepository.
        SessionRepository sessionRepository = serviceComponent.getSessionRepository();
        Preconditions.checkNotNullFromComponent(sessionRepository);
        return sessionRepository;
    }

    @Override
    public final DataFetcher getNotificationSettings() {
        DataFetcher dataFetcher = authComponent.getDataFetcher();
        Preconditions.checkNotNullFromComponent(dataFetcher);
        return dataFetcher;
    }

    @Override
    public final SettingsRepository getProfileInfo() {
        SettingsRepository settingsRepository = serviceComponent.getSettingsRepository();
        Preconditions.checkNotNullFromComponent(settingsRepository);
        return settingsRepository;
    }

    @Override
    public final MergeRemoteSource getCache() {
        // The only getter that uses networkComponent; the value comes from its
        // getEmptyStateBinding.
        MergeRemoteSource mergeRemoteSource = networkComponent.getEmptyStateBinding();
        Preconditions.checkNotNullFromComponent(mergeRemoteSource);
        return mergeRemoteSource;
    }

    @Override
    public final ImageLoader getNavigation() {
        ImageLoader imageLoader = authComponent.getImageLoader();
        Preconditions.checkNotNullFromComponent(imageLoader);
        return imageLoader;
    }

    @Override
    public final String getVersionName() {
        // The version name is whatever coreComponent's getAppName returns.
        String appName = coreComponent.getAppVersion();
        Preconditions.checkNotNullFromComponent(appName);
        return appName;
    }

    @Override
    public final CoroutineScope getCoroutineScope() {
        CoroutineScope coroutineScope = coreComponent.getCoroutineScope();
        Preconditions.checkNotNullFromComponent(coroutineScope);
        return coroutineScope;
    }

    @Override
    public final Channel<Unit> getProfileRepository() {
        Channel<Unit> profileRepository = coreComponent.getSyncChannel();
        Preconditions.checkNotNullFromComponent(profileRepository);
        return profileRepository;
    }

    @Override
    public final FolderRepository getProfileState() {
        FolderRepository folderRepository = serviceComponent.getFolderRepository();
        Preconditions.checkNotNullFromComponent(folderRepository);
        return folderRepository;
    }
}
