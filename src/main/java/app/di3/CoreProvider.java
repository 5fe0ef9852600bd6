/*
 * Implements AppDependencies by handing out objects held by four components given at construction:
 * the auth, core and service components and a ScreenBindings instance. Every getter except
 * getStoreUrl reads one object from one component, passes it to CommonUtils.checkComponentNotNull
 * and returns it. Nothing is stored here, so each call goes back to the component.
 * ProfileComponent, which accepts any AppDependencies, calls these getters from its provider
 * classes and its inject methods.
 */
package app.di3;

import android.content.Context;

import analytics.Analytics;

import app.data.ApiDependencies;
import app.data.AppPrefs;
import app.data.AuthComponent;

import app.http.PreferenceStore;

import app.ui.bindings2.ScreenBindings;

import app.util2.CommonUtils;

import core.CoreComponent;

import datasource.MergeRemoteSource;

import data.fetch.DataFetcher;

import image.ImageLoader;

import kotlinx.coroutines.e0_2;

import preferences.AppPreferences;
import preferences.Preferences;

import repository.AccountStore;
import repository.FolderRepository;
import repository.SessionRepository;
import repository.SettingsRepository;

import services.ServiceComponent;

public final class CoreProvider implements AppDependencies {
    public final AuthComponent authComponent;
    public final CoreComponent coreComponent;
    public final ServiceComponent serviceComponent;
    /**
     * Read only by getCache, which takes its object from getEmptyStateBinding.
     */
    public final ScreenBindings networkComponent;

    /**
     * Parameters arrive in the order auth, service, core, bindings, which differs from the field
     * order; their distinct types keep a swap from compiling. Nothing is checked here, so a null
     * component surfaces later, as a NullPointerException from the first getter that calls into
     * it.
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
    public final PreferenceStore getAuthInfo() {
        PreferenceStore preferenceStore = authComponent.getPreferenceStore();
        CommonUtils.checkComponentNotNull(preferenceStore);
        return preferenceStore;
    }

    @Override
    public final AppPreferences getSession() {
        AppPreferences appPreferences = coreComponent.getAppPreferences();
        CommonUtils.checkComponentNotNull(appPreferences);
        return appPreferences;
    }

    @Override
    public final String getToken() {
        String token = authComponent.getToken();
        CommonUtils.checkComponentNotNull(token);
        return token;
    }

    /**
     * Returns the core component's Analytics; the ProfileComponent inject methods assign it to
     * each screen's analytics field.
     */
    @Override
    public final Analytics getProfileConfig() {
        Analytics analytics = coreComponent.getAnalytics();
        CommonUtils.checkComponentNotNull(analytics);
        return analytics;
    }

    @Override
    public final AppPrefs getCredentials() {
        AppPrefs appPrefs = authComponent.getAppPrefs();
        CommonUtils.checkComponentNotNull(appPrefs);
        return appPrefs;
    }

    @Override
    public final ApiDependencies getUserPreferences() {
        ApiDependencies apiDependencies = authComponent.getApiDependencies();
        CommonUtils.checkComponentNotNull(apiDependencies);
        return apiDependencies;
    }

    @Override
    public final Context getContext() {
        Context context = coreComponent.getContext();
        CommonUtils.checkComponentNotNull(context);
        return context;
    }

    /**
     * Has the same return type as getProfileRepository but reads getProfileDataLazy instead of
     * getProfileRepositoryLazy. ProfileComponent's ProfileProvider uses this getter and its
     * UserProvider uses the other, so exchanging the two would still compile.
     */
    @Override
    public final kc.e_2<ob.j_2> getProfileData() {
        kc.e_2<ob.j_2> profileData = coreComponent.getProfileDataLazy();
        CommonUtils.checkComponentNotNull(profileData);
        return profileData;
    }

    @Override
    public final kc.e_2<Preferences> getSettingsData() {
        kc.e_2<Preferences> settingsData = coreComponent.getSettingsDataLazy();
        CommonUtils.checkComponentNotNull(settingsData);
        return settingsData;
    }

    @Override
    public final String getUserName() {
        String userName = authComponent.getUserName();
        CommonUtils.checkComponentNotNull(userName);
        return userName;
    }

    @Override
    public final AccountStore getAccount() {
        AccountStore accountStore = serviceComponent.getAccountStore();
        CommonUtils.checkComponentNotNull(accountStore);
        return accountStore;
    }

    /**
     * Calls refreshSession on the auth component every time, then returns a fixed string rather
     * than an object from a component, so this is the one getter without a null check.
     * injectAboutApp in ProfileComponent calls it once per injection.
     */
    @Override
    public final String getStoreUrl() {
        authComponent.refreshSession();
        return "https://play.google.com/store/apps/details?id=com.example.app";
    }

    @Override
    public final SessionRepository getVersion() {
        SessionRepository sessionRepository = serviceComponent.getSessionRepository();
        CommonUtils.checkComponentNotNull(sessionRepository);
        return sessionRepository;
    }

    @Override
    public final DataFetcher getNotificationSettings() {
        DataFetcher dataFetcher = authComponent.getDataFetcher();
        CommonUtils.checkComponentNotNull(dataFetcher);
        return dataFetcher;
    }

    @Override
    public final SettingsRepository getProfileInfo() {
        SettingsRepository settingsRepository = serviceComponent.getSettingsRepository();
        CommonUtils.checkComponentNotNull(settingsRepository);
        return settingsRepository;
    }

    @Override
    public final MergeRemoteSource getCache() {
        MergeRemoteSource mergeRemoteSource = networkComponent.getEmptyStateBinding();
        CommonUtils.checkComponentNotNull(mergeRemoteSource);
        return mergeRemoteSource;
    }

    @Override
    public final ImageLoader getNavigation() {
        ImageLoader imageLoader = authComponent.getImageLoader();
        CommonUtils.checkComponentNotNull(imageLoader);
        return imageLoader;
    }

    /**
     * Returns the core component's getAppName value, which injectAboutApp stores as the fragment's
     * appVersion. This getter, getToken and getUserName all return String, so the compiler will
     * not catch a mix-up among them.
     */
    @Override
    public final String getVersionName() {
        String appName = coreComponent.getAppName();
        CommonUtils.checkComponentNotNull(appName);
        return appName;
    }

    @Override
    public final e0_2 getCoroutineScope() {
        e0_2 coroutineScope = coreComponent.getCoroutineScope();
        CommonUtils.checkComponentNotNull(coroutineScope);
        return coroutineScope;
    }

    @Override
    public final kc.e_2<ob.j_2> getProfileRepository() {
        kc.e_2<ob.j_2> profileRepository = coreComponent.getProfileRepositoryLazy();
        CommonUtils.checkComponentNotNull(profileRepository);
        return profileRepository;
    }

    @Override
    public final FolderRepository getProfileState() {
        FolderRepository folderRepository = serviceComponent.getFolderRepository();
        CommonUtils.checkComponentNotNull(folderRepository);
        return folderRepository;
    }
}
