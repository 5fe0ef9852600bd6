/*
 * Builds the objects for the profile screens from one AppDependencies instance and injects them
 * into the profile fragments and the first-week-day dialog. The constructor wraps each needed
 * AppDependencies getter in a small nb.a_2 class and chains those wrappers into service,
 * repository and view-model providers. It then registers the five view-model providers in a
 * class-keyed map, which ViewModelFactoryProvider turns into one ViewModelProvider.Factory. The
 * inject methods copy that factory and values read directly from AppDependencies into each
 * screen's fields, and the get...Repository methods return values from the stored providers.
 */
package app.di3;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;

import api.service.FileService;
import api.service.MailSubscriptionService;
import api.service.UserService;

import app.auth.di.DatabaseProvider;
import app.auth.di.FeatureProvider;
import app.auth.di.FeatureProvider2;
import app.auth.di.ProviderFactory;

import app.data.ApiDependencies;
import app.data.AppPrefs;

import app.di2.MultiSourceProvider;
import app.di2.MultiTaskProvider;
import app.di2.RepositoryProvider;

import app.files.ActionRepository;
import app.files.ConfigRepository;
import app.files.StatusRepository;
import app.files.TaskRepository;
import app.files.UpdatesRepository;

import app.http.PreferenceStore;

import app.sync.di.DbServiceFactory;

import app.util2.CommonUtils;

import data.fetch.DataFetcher;

import datasource.MergeRemoteSource;

import image.ImageLoader;

import injection.ServiceProvider;

import kotlinx.coroutines.e0_2;

import preferences.AppPreferences;
import preferences.Preferences;

import profile.data.AuthInfo;
import profile.data.ProfileRepository;
import profile.data.ProfileState;

import profile.viewmodels.AboutAppViewModel;
import profile.viewmodels.ChangePasswordViewModel;
import profile.viewmodels.FirstWeekDayViewModel;
import profile.viewmodels.ProfileViewModel;
import profile.viewmodels.SettingsViewModel;

import providers.SettingsViewModelProvider;

import repository.AccountStore;
import repository.FolderRepository;
import repository.SessionRepository;
import repository.SettingsRepository;

import ru.cylara.profile.impl.ui.dialogs.FirstWeekDayBottomDialog;
import ru.cylara.profile.impl.ui.fragments.AboutAppFragment;
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment;
import ru.cylara.profile.impl.ui.fragments.EditProfileFragment;
import ru.cylara.profile.impl.ui.fragments.ProfileFragment;
import ru.cylara.profile.impl.ui.fragments.SettingsFragment;

public final class ProfileComponent implements UiInjector {
    public final AppDependencies component;
    /**
     * Most field names do not match the type they hold; for example, userProvider holds a
     * StatusRepository provider and accountProvider holds a TaskRepository provider. Check the
     * declared type before reusing a field.
     */
    public StringProvider stringProvider;
    public SessionProvider sessionProvider;
    public nb.a_2<ProfileRepository> profileRepository;
    public nb.a_2<ConfigRepository> profileRepositoryProvider;
    public CredentialsProvider credentialsProvider;
    public nb.a_2<StatusRepository> userProvider;
    public ApiProvider apiProvider;
    public nb.a_2<UserService> profileProvider;
    public nb.a_2<TaskRepository> accountProvider;
    public nb.a_2<UpdatesRepository> settingsProvider;
    public nb.a_2<FileService> authProvider;
    public nb.a_2<ActionRepository> userInfoProvider;
    public FeatureProvider profileInfoProvider;
    public ServiceProvider cacheProvider;
    public ProfileInfoProvider profileInfoHolder;
    public nb.a_2<AuthInfo> authProvider2;
    public nb.a_2<MailSubscriptionService> navigationProvider;
    public nb.a_2<ProfileState> profileState;
    public SettingsViewModelProvider profileViewModelFactory;
    public FeatureProvider2 editProfileViewModelFactory;
    public MultiTaskProvider changePasswordViewModelFactory;
    public nb.a_2<ViewModelProvider.Factory> viewModelFactory;

    /**
     * The steps must stay in this order because later providers take earlier fields as arguments.
     * A this.-prefixed field used before its own assignment is still null when it is passed.
     */
    public ProfileComponent(AppDependencies appDependencies) {
        this.component = appDependencies;
        // Each wrapper is stored in its field and also kept as a local, so later bare uses of
        // stringProvider and sessionProvider refer to the same objects as the fields.
        StringProvider stringProvider = this.stringProvider = new StringProvider(appDependencies);
        SessionProvider sessionProvider = this.sessionProvider = new SessionProvider(appDependencies);
        // From here on, the bare names accountProvider, navigationProvider, userProvider,
        // profileProvider and authProvider refer to these locals, not to the same-named fields of
        // other types. Only a this. prefix reaches a field, and each such field stays null until
        // its own assignment further down.
        AccountProvider accountProvider = new AccountProvider(appDependencies);
        NavigationProvider navigationProvider = new NavigationProvider(appDependencies);
        UserProvider userProvider = new UserProvider(appDependencies);
        ProfileProvider profileProvider = new ProfileProvider(appDependencies);
        ProfileDataProvider profileDataProvider = new ProfileDataProvider(appDependencies);
        AuthProvider authProvider = new AuthProvider(appDependencies);
        CoroutineScopeProvider coroutineScopeProvider = new CoroutineScopeProvider(appDependencies);
        // MultiSourceProvider receives the nine wrappers built just above plus a trailing 1, and
        // the result of va.b_2.a is kept as the ProfileRepository provider. From here the chain
        // runs to ConfigRepository on the next line and then into the ProfileViewModel provider.
        this.profileRepository = va.b_2.a(new MultiSourceProvider(stringProvider, sessionProvider, accountProvider, navigationProvider, userProvider, profileProvider, profileDataProvider, authProvider, coroutineScopeProvider, 1));
        this.profileRepositoryProvider = va.b_2.a(new ProviderFactory(this.profileRepository, 28));
        this.credentialsProvider = new CredentialsProvider(appDependencies);
        // credentialsProvider wraps getVersion's SessionRepository. The StatusRepository provider
        // built from it feeds getStatusRepository and four of the five view-model providers.
        this.userProvider = va.b_2.a(new ProviderFactory(this.credentialsProvider, 26));
        this.apiProvider = new ApiProvider(appDependencies);
        // apiProvider wraps getAuthInfo's PreferenceStore and feeds three services through three
        // different factory classes: UserService here, then FileService and
        // MailSubscriptionService below.
        this.profileProvider = va.b_2.a(new ServiceProvider(this.apiProvider, 2));
        AnalyticsProvider analyticsProvider = new AnalyticsProvider(appDependencies);
        // Must follow the UserService line, because it passes this.profileProvider; the local
        // analyticsProvider returns getUserPreferences' ApiDependencies. This TaskRepository
        // provider is shared by getTaskRepository and by the AboutApp, FirstWeekDay and
        // ChangePassword view-model providers.
        this.accountProvider = va.b_2.a(new FeatureProvider2(this.credentialsProvider, this.profileProvider, analyticsProvider, 4));
        SettingsProvider settingsProvider = new SettingsProvider(appDependencies);
        // The local SettingsProvider supplies getProfileInfo's SettingsRepository, and the
        // UpdatesRepository provider built from it is stored in the field of the same name.
        this.settingsProvider = va.b_2.a(new ServiceProvider(settingsProvider, 1));
        this.authProvider = va.b_2.a(new DbServiceFactory(this.apiProvider, 1));
        // The FileService provider feeds the ActionRepository provider, which getActionRepository
        // returns and the ChangePasswordViewModel provider also uses.
        this.userInfoProvider = va.b_2.a(new DatabaseProvider(this.authProvider, 28));
        // This provider and the other four view-model providers registered below are stored as
        // built, without va.b_2.a, unlike the service and repository providers.
        this.profileInfoProvider = new FeatureProvider(this.userProvider, this.settingsProvider, this.profileRepositoryProvider, 4);
        this.cacheProvider = new ServiceProvider(this.accountProvider, 3);
        this.profileInfoHolder = new ProfileInfoProvider(appDependencies);
        // profileInfoHolder wraps getProfileState's FolderRepository. It feeds the AuthInfo
        // provider and, together with the MailSubscriptionService provider, the ProfileState
        // provider; both of these go to the SettingsViewModel provider.
        this.authProvider2 = va.b_2.a(new DatabaseProvider(this.profileInfoHolder, 27));
        this.navigationProvider = va.b_2.a(new ProviderFactory(this.apiProvider, 27));
        this.profileState = va.b_2.a(new RepositoryProvider(this.profileInfoHolder, this.navigationProvider, 4));
        // This local CacheProvider returns getNotificationSettings' DataFetcher and hides the
        // cacheProvider field from here on. The SettingsViewModel provider below receives this
        // local, while the map registers the field.
        CacheProvider cacheProvider = new CacheProvider(appDependencies);
        PreferencesProvider preferencesProvider = new PreferencesProvider(appDependencies);
        ContextProvider contextProvider = new ContextProvider(appDependencies);
        // this.userProvider here is the StatusRepository field, not the local UserProvider; the
        // seven arguments follow the order SettingsViewModelProvider takes them in.
        this.profileViewModelFactory = new SettingsViewModelProvider(this.userProvider, this.sessionProvider, this.authProvider2, this.profileState, cacheProvider, preferencesProvider, contextProvider, 1);
        NotificationProvider notificationProvider = new NotificationProvider(appDependencies);
        // notificationProvider supplies getCache's MergeRemoteSource to both the FirstWeekDay and
        // ChangePassword view-model providers. The ChangePassword provider also takes the
        // ActionRepository provider and the token wrapper.
        this.editProfileViewModelFactory = new FeatureProvider2(this.accountProvider, this.userProvider, notificationProvider, 5);
        this.changePasswordViewModelFactory = new MultiTaskProvider(this.accountProvider, this.userProvider, notificationProvider, this.userInfoProvider, this.stringProvider, 3);
        // Maps each view model class to the provider that creates it.
        va.e_2.a_2 mapFactoryBuilder = new va.e_2.a_2<>(5);
        // Five classes are registered, the same count passed to the builder. The pairing follows
        // these calls, not the field names: SettingsViewModel gets profileViewModelFactory and
        // FirstWeekDayViewModel gets editProfileViewModelFactory.
        mapFactoryBuilder.a(ProfileViewModel.class, this.profileInfoProvider);
        mapFactoryBuilder.a(AboutAppViewModel.class, this.cacheProvider);
        mapFactoryBuilder.a(SettingsViewModel.class, this.profileViewModelFactory);
        mapFactoryBuilder.a(FirstWeekDayViewModel.class, this.editProfileViewModelFactory);
        mapFactoryBuilder.a(ChangePasswordViewModel.class, this.changePasswordViewModelFactory);
        va.e_2 map = new va.e_2<>(mapFactoryBuilder.a);
        // Five of the six inject methods take their factory from this provider; injectAboutApp
        // does not.
        this.viewModelFactory = va.b_2.a(new ViewModelFactoryProvider(map));
    }

    /**
     * Fills the about screen from AppDependencies and fixed link strings, with no view-model
     * factory. getStoreUrl runs on every injection, so any work it does, such as refreshSession in
     * CoreProvider, repeats each time.
     */
    @Override
    public final void injectAboutApp(AboutAppFragment aboutAppFragment) {
        AppDependencies component = this.component;
        String versionName = component.getVersionName();
        CommonUtils.checkComponentNotNull(versionName);
        // appVersion takes getVersionName, which CoreProvider reads from the core component's
        // getAppName.
        aboutAppFragment.appVersion = versionName;
        aboutAppFragment.twitterUrl = "https://twitter.com/example_app";
        aboutAppFragment.instagramUrl = "https://www.instagram.com/example_app";
        String userName = component.getUserName();
        CommonUtils.checkComponentNotNull(userName);
        aboutAppFragment.userName = userName;
        aboutAppFragment.privacyPolicyUrl = "https://app.example/about/privacy";
        aboutAppFragment.termsUrl = "https://app.example/about/terms";
        aboutAppFragment.developerUrl = "https://developer.example/?ref=app-android";
        aboutAppFragment.supportUrl = "https://app.example/support";
        String storeUrl = component.getStoreUrl();
        CommonUtils.checkComponentNotNull(storeUrl);
        aboutAppFragment.storeUrl = storeUrl;
        Analytics profileConfig = component.getProfileConfig();
        CommonUtils.checkComponentNotNull(profileConfig);
        aboutAppFragment.analytics = profileConfig;
    }

    /**
     * These getters return objects from providers built in the constructor, and each call goes
     * through that provider's get.
     */
    @Override
    public final ConfigRepository getConfigRepository() {
        return this.profileRepositoryProvider.get();
    }

    @Override
    public final StatusRepository getStatusRepository() {
        return this.userProvider.get();
    }

    @Override
    public final void injectEditProfile(EditProfileFragment editProfileFragment) {
        editProfileFragment.viewModelFactory = this.viewModelFactory.get();
        AppDependencies component = this.component;
        CommonUtils.checkComponentNotNull(component.getToken());
        Analytics profileConfig = component.getProfileConfig();
        CommonUtils.checkComponentNotNull(profileConfig);
        editProfileFragment.analytics = profileConfig;
        kc.e_2<ob.j_2> profileRepository = component.getProfileRepository();
        CommonUtils.checkComponentNotNull(profileRepository);
        // syncChannel comes from getProfileRepository, the same getter UserProvider wraps, not
        // from getProfileData.
        editProfileFragment.syncChannel = profileRepository;
    }

    @Override
    public final ActionRepository getActionRepository() {
        return this.userInfoProvider.get();
    }

    @Override
    public final void injectFirstWeekDay(FirstWeekDayBottomDialog firstWeekDayBottomDialog) {
        // The dialog, SettingsFragment and ChangePasswordFragment receive only the shared factory
        // and analytics.
        firstWeekDayBottomDialog.viewModelFactory = this.viewModelFactory.get();
        Analytics profileConfig = this.component.getProfileConfig();
        CommonUtils.checkComponentNotNull(profileConfig);
        firstWeekDayBottomDialog.analytics = profileConfig;
    }

    @Override
    public final void injectSettings(SettingsFragment settingsFragment) {
        settingsFragment.viewModelFactory = this.viewModelFactory.get();
        Analytics profileConfig = this.component.getProfileConfig();
        CommonUtils.checkComponentNotNull(profileConfig);
        settingsFragment.analytics = profileConfig;
    }

    @Override
    public final void injectChangePassword(ChangePasswordFragment changePasswordFragment) {
        changePasswordFragment.viewModelFactory = this.viewModelFactory.get();
        Analytics profileConfig = this.component.getProfileConfig();
        CommonUtils.checkComponentNotNull(profileConfig);
        changePasswordFragment.analytics = profileConfig;
    }

    @Override
    public final void injectProfile(ProfileFragment profileFragment) {
        profileFragment.viewModelFactory = this.viewModelFactory.get();
        AppDependencies component = this.component;
        CommonUtils.checkComponentNotNull(component.getToken());
        Analytics profileConfig = component.getProfileConfig();
        CommonUtils.checkComponentNotNull(profileConfig);
        profileFragment.analytics = profileConfig;
    }

    @Override
    public final UpdatesRepository getUpdatesRepository() {
        return this.settingsProvider.get();
    }

    @Override
    public final TaskRepository getTaskRepository() {
        return this.accountProvider.get();
    }

    /**
     * Each nested class wraps one AppDependencies getter and checks the result. get is declared on
     * the raw nb.a_2 with an Object return type, so the compiler does not check that a wrapper's
     * value suits the argument it is passed to. This one returns getAccount's AccountStore and
     * goes only to MultiSourceProvider.
     */
    public static final class AccountProvider implements nb.a_2 {
        public final AppDependencies component;

        public AccountProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            AccountStore accountStore = this.component.getAccount();
            CommonUtils.checkComponentNotNull(accountStore);
            return accountStore;
        }
    }

    /**
     * Returns getUserPreferences' ApiDependencies; used only for the TaskRepository provider.
     */
    public static final class AnalyticsProvider implements nb.a_2 {
        public final AppDependencies component;

        public AnalyticsProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            ApiDependencies apiDependencies = this.component.getUserPreferences();
            CommonUtils.checkComponentNotNull(apiDependencies);
            return apiDependencies;
        }
    }

    /**
     * Returns getAuthInfo's PreferenceStore; shared by the UserService, FileService and
     * MailSubscriptionService providers.
     */
    public static final class ApiProvider implements nb.a_2 {
        public final AppDependencies component;

        public ApiProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            PreferenceStore preferenceStore = this.component.getAuthInfo();
            CommonUtils.checkComponentNotNull(preferenceStore);
            return preferenceStore;
        }
    }

    /**
     * Returns getProfileConfig's Analytics; passed to MultiSourceProvider.
     */
    public static final class AuthProvider implements nb.a_2 {
        public final AppDependencies component;

        public AuthProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            Analytics analytics = this.component.getProfileConfig();
            CommonUtils.checkComponentNotNull(analytics);
            return analytics;
        }
    }

    /**
     * Returns getNotificationSettings' DataFetcher; used only by the SettingsViewModel provider.
     */
    public static final class CacheProvider implements nb.a_2 {
        public final AppDependencies component;

        public CacheProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            DataFetcher dataFetcher = this.component.getNotificationSettings();
            CommonUtils.checkComponentNotNull(dataFetcher);
            return dataFetcher;
        }
    }

    /**
     * Returns the Context; used only by the SettingsViewModel provider.
     */
    public static final class ContextProvider implements nb.a_2 {
        public final AppDependencies component;

        public ContextProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            Context context = this.component.getContext();
            CommonUtils.checkComponentNotNull(context);
            return context;
        }
    }

    /**
     * Returns the coroutine scope; passed to MultiSourceProvider.
     */
    public static final class CoroutineScopeProvider implements nb.a_2 {
        public final AppDependencies component;

        public CoroutineScopeProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            e0_2 coroutineScope = this.component.getCoroutineScope();
            CommonUtils.checkComponentNotNull(coroutineScope);
            return coroutineScope;
        }
    }

    /**
     * Returns getVersion's SessionRepository; feeds the StatusRepository and TaskRepository
     * providers.
     */
    public static final class CredentialsProvider implements nb.a_2 {
        public final AppDependencies component;

        public CredentialsProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            SessionRepository sessionRepository = this.component.getVersion();
            CommonUtils.checkComponentNotNull(sessionRepository);
            return sessionRepository;
        }
    }

    /**
     * Returns getNavigation's ImageLoader; passed to MultiSourceProvider.
     */
    public static final class NavigationProvider implements nb.a_2 {
        public final AppDependencies component;

        public NavigationProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            ImageLoader imageLoader = this.component.getNavigation();
            CommonUtils.checkComponentNotNull(imageLoader);
            return imageLoader;
        }
    }

    /**
     * Returns getCache's MergeRemoteSource; one instance is shared by the FirstWeekDay and
     * ChangePassword view-model providers.
     */
    public static final class NotificationProvider implements nb.a_2 {
        public final AppDependencies component;

        public NotificationProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            MergeRemoteSource mergeRemoteSource = this.component.getCache();
            CommonUtils.checkComponentNotNull(mergeRemoteSource);
            return mergeRemoteSource;
        }
    }

    /**
     * Returns getCredentials' AppPrefs; used only by the SettingsViewModel provider.
     */
    public static final class PreferencesProvider implements nb.a_2 {
        public final AppDependencies component;

        public PreferencesProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            AppPrefs appPrefs = this.component.getCredentials();
            CommonUtils.checkComponentNotNull(appPrefs);
            return appPrefs;
        }
    }

    /**
     * Returns getSettingsData's kc.e_2<Preferences>; passed to MultiSourceProvider.
     */
    public static final class ProfileDataProvider implements nb.a_2 {
        public final AppDependencies component;

        public ProfileDataProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            kc.e_2<Preferences> settingsData = this.component.getSettingsData();
            CommonUtils.checkComponentNotNull(settingsData);
            return settingsData;
        }
    }

    /**
     * Returns getProfileState's FolderRepository; feeds the AuthInfo and ProfileState providers.
     */
    public static final class ProfileInfoProvider implements nb.a_2 {
        public final AppDependencies component;

        public ProfileInfoProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            FolderRepository folderRepository = this.component.getProfileState();
            CommonUtils.checkComponentNotNull(folderRepository);
            return folderRepository;
        }
    }

    /**
     * Returns getProfileData's value; it goes to MultiSourceProvider next to UserProvider, whose
     * value has the same type.
     */
    public static final class ProfileProvider implements nb.a_2 {
        public final AppDependencies component;

        public ProfileProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            kc.e_2<ob.j_2> profileData = this.component.getProfileData();
            CommonUtils.checkComponentNotNull(profileData);
            return profileData;
        }
    }

    /**
     * Returns getSession's AppPreferences; goes to MultiSourceProvider and the SettingsViewModel
     * provider.
     */
    public static final class SessionProvider implements nb.a_2 {
        public final AppDependencies component;

        public SessionProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            AppPreferences appPreferences = this.component.getSession();
            CommonUtils.checkComponentNotNull(appPreferences);
            return appPreferences;
        }
    }

    /**
     * Returns getProfileInfo's SettingsRepository; feeds the UpdatesRepository provider.
     */
    public static final class SettingsProvider implements nb.a_2 {
        public final AppDependencies component;

        public SettingsProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            SettingsRepository settingsRepository = this.component.getProfileInfo();
            CommonUtils.checkComponentNotNull(settingsRepository);
            return settingsRepository;
        }
    }

    /**
     * Returns the token string; goes to MultiSourceProvider and the ChangePasswordViewModel
     * provider.
     */
    public static final class StringProvider implements nb.a_2 {
        public final AppDependencies component;

        public StringProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            String token = this.component.getToken();
            CommonUtils.checkComponentNotNull(token);
            return token;
        }
    }

    /**
     * Returns getProfileRepository's value; passed to MultiSourceProvider.
     */
    public static final class UserProvider implements nb.a_2 {
        public final AppDependencies component;

        public UserProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            kc.e_2<ob.j_2> profileRepository = this.component.getProfileRepository();
            CommonUtils.checkComponentNotNull(profileRepository);
            return profileRepository;
        }
    }
}
