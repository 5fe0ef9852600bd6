package app.di3;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;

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

import retrofit2.Retrofit;

import app.sync.di.DbServiceFactory;

import dagger.internal.Preconditions;

import data.fetch.DataFetcher;

import datasource.MergeRemoteSource;

import image.ImageLoader;

import injection.ServiceProvider;

import kotlinx.coroutines.CoroutineScope;

import app.preferences.AppPreferences;
import app.preferences.Preferences;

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

/**
 * Builds the profile feature's providers from one AppDependencies, hands out repositories and
 * injects the profile screens. The inner provider classes touch AppDependencies only inside get(),
 * not when they are constructed.
 */
public final class ProfileComponent implements UiInjector {
    public final AppDependencies component;
    public StringProvider stringProvider;
    public SessionProvider sessionProvider;
    /**
     * Field names do not follow the types they hold, so go by the type argument: userProvider
     * holds StatusRepository, accountProvider holds TaskRepository, authProvider holds
     * FileService.
     */
    public Provider<ProfileRepository> profileRepository;
    public Provider<ConfigRepository> profileRepositoryProvider;
    public CredentialsProvider credentialsProvider;
    public Provider<StatusRepository> userProvider;
    public ApiProvider apiProvider;
    public Provider<UserService> profileProvider;
    public Provider<TaskRepository> accountProvider;
    public Provider<UpdatesRepository> settingsProvider;
    public Provider<FileService> authProvider;
    public Provider<ActionRepository> userInfoProvider;
    public FeatureProvider profileInfoProvider;
    public ServiceProvider cacheProvider;
    public ProfileInfoProvider profileInfoHolder;
    public Provider<AuthInfo> authProvider2;
    public Provider<MailSubscriptionService> navigationProvider;
    public Provider<ProfileState> profileState;
    public SettingsViewModelProvider profileViewModelFactory;
    public FeatureProvider2 editProfileViewModelFactory;
    public MultiTaskProvider changePasswordViewModelFactory;
    public Provider<ViewModelProvider.Factory> viewModelFactory;

    /**
     * Order matters here. Each this.-qualified field must be assigned before a later line passes
     * it on, because an unassigned field is still null. The map and viewModelFactory come last
     * because they take five factories built above.
     */
    public ProfileComponent(AppDependencies appDependencies) {
        this.component = appDependencies;
        // The chained assignment keeps a local and a field that refer to the same object; later
        // lines use both names.
        StringProvider stringProvider = this.stringProvider = new StringProvider(appDependencies);
        SessionProvider sessionProvider = this.sessionProvider = new SessionProvider(appDependencies);
        // The locals accountProvider, navigationProvider, userProvider, settingsProvider and
        // authProvider share names with fields but hold different objects. Only the
        // this.-qualified names refer to the fields.
        AccountProvider accountProvider = new AccountProvider(appDependencies);
        NavigationProvider navigationProvider = new NavigationProvider(appDependencies);
        UserProvider userProvider = new UserProvider(appDependencies);
        ProfileProvider profileProvider = new ProfileProvider(appDependencies);
        ProfileDataProvider profileDataProvider = new ProfileDataProvider(appDependencies);
        AuthProvider authProvider = new AuthProvider(appDependencies);
        CoroutineScopeProvider coroutineScopeProvider = new CoroutineScopeProvider(appDependencies);
        // All nine inputs implement nb.a_2. If the parameters are declared with that type, two
        // swapped inputs would still compile, so keep this order.
        this.profileRepository = DoubleCheck.provider(new MultiSourceProvider(stringProvider, sessionProvider, accountProvider, navigationProvider, userProvider, profileProvider, profileDataProvider, authProvider, coroutineScopeProvider, 1));
        // ProviderFactory is also built with 26 and 27 further down; this field's type shows that
        // this one yields a ConfigRepository.
        this.profileRepositoryProvider = DoubleCheck.provider(new ProviderFactory(this.profileRepository, 28));
        this.credentialsProvider = new CredentialsProvider(appDependencies);
        // Reads credentialsProvider, so it must stay after that field is assigned; accountProvider
        // below reads credentialsProvider too.
        this.userProvider = DoubleCheck.provider(new ProviderFactory(this.credentialsProvider, 26));
        this.apiProvider = new ApiProvider(appDependencies);
        // The field profileProvider (UserService) is assigned here; it is not the local
        // ProfileProvider created above.
        this.profileProvider = DoubleCheck.provider(new ServiceProvider(this.apiProvider, 2));
        AnalyticsProvider analyticsProvider = new AnalyticsProvider(appDependencies);
        // Takes the field profileProvider and the local analyticsProvider, so it must follow both
        // assignments above.
        this.accountProvider = DoubleCheck.provider(new FeatureProvider2(this.credentialsProvider, this.profileProvider, analyticsProvider, 4));
        SettingsProvider settingsProvider = new SettingsProvider(appDependencies);
        // Wraps the local SettingsProvider; the result goes into the field of the same name.
        this.settingsProvider = DoubleCheck.provider(new ServiceProvider(settingsProvider, 1));
        // authProvider feeds userInfoProvider on the next line, so these two lines stay in this
        // order.
        this.authProvider = DoubleCheck.provider(new DbServiceFactory(this.apiProvider, 1));
        this.userInfoProvider = DoubleCheck.provider(new DatabaseProvider(this.authProvider, 28));
        // This one is not passed through va.b_2.a, unlike the repository fields. It is registered
        // below as the ProfileViewModel factory, and its three inputs must already be assigned.
        this.profileInfoProvider = new FeatureProvider(this.userProvider, this.settingsProvider, this.profileRepositoryProvider, 4);
        // The field cacheProvider wraps accountProvider and serves AboutAppViewModel. The local
        // CacheProvider declared later is a different object.
        this.cacheProvider = new ServiceProvider(this.accountProvider, 3);
        this.profileInfoHolder = new ProfileInfoProvider(appDependencies);
        // profileInfoHolder feeds both authProvider2 and profileState, so it must be assigned
        // before either.
        this.authProvider2 = DoubleCheck.provider(new DatabaseProvider(this.profileInfoHolder, 27));
        this.navigationProvider = DoubleCheck.provider(new ProviderFactory(this.apiProvider, 27));
        // Needs both profileInfoHolder and navigationProvider to be assigned already.
        this.profileState = DoubleCheck.provider(new RepositoryProvider(this.profileInfoHolder, this.navigationProvider, 4));
        // These three locals are used only by the settings view model factory below.
        CacheProvider cacheProvider = new CacheProvider(appDependencies);
        PreferencesProvider preferencesProvider = new PreferencesProvider(appDependencies);
        ContextProvider contextProvider = new ContextProvider(appDependencies);
        // Mixes fields and locals: cacheProvider here is the local CacheProvider, not
        // this.cacheProvider.
        this.profileViewModelFactory = new SettingsViewModelProvider(this.userProvider, this.sessionProvider, this.authProvider2, this.profileState, cacheProvider, preferencesProvider, contextProvider, 1);
        NotificationProvider notificationProvider = new NotificationProvider(appDependencies);
        // notificationProvider is shared by this factory and the change-password factory.
        this.editProfileViewModelFactory = new FeatureProvider2(this.accountProvider, this.userProvider, notificationProvider, 5);
        this.changePasswordViewModelFactory = new MultiTaskProvider(this.accountProvider, this.userProvider, notificationProvider, this.userInfoProvider, this.stringProvider, 3);
        // Maps each view model class to the provider that creates it.
        MapProviderFactory.Builder mapFactoryBuilder = MapProviderFactory.builder(5);
        mapFactoryBuilder.put(ProfileViewModel.class, this.profileInfoProvider);
        mapFactoryBuilder.put(AboutAppViewModel.class, this.cacheProvider);
        mapFactoryBuilder.put(SettingsViewModel.class, this.profileViewModelFactory);
        // FirstWeekDayViewModel is served by the field named editProfileViewModelFactory. The map
        // key, not the field name, ties a factory to its view model.
        mapFactoryBuilder.put(FirstWeekDayViewModel.class, this.editProfileViewModelFactory);
        mapFactoryBuilder.put(ChangePasswordViewModel.class, this.changePasswordViewModelFactory);
        // A view model class that is not registered above has no entry in the map handed to
        // ViewModelFactoryImpl.
        MapProviderFactory map = mapFactoryBuilder.build();
        // Every injector except injectAboutApp takes its view model factory from this field.
        this.viewModelFactory = DoubleCheck.provider(new ViewModelFactoryProvider(map));
    }

    @Override
    public final void injectAboutApp(AboutAppFragment aboutAppFragment) {
        AppDependencies component = this.component;
        String versionName = component.getVersionName();
        Preconditions.checkNotNullFromComponent(versionName);
        aboutAppFragment.appVersion = versionName;
        aboutAppFragment.twitterUrl = "https://twitter.com/example_app";
        aboutAppFragment.instagramUrl = "https://www.instagram.com/example_app";
        String userName = component.getUserName();
        Preconditions.checkNotNullFromComponent(userName);
        aboutAppFragment.userName = userName;
        aboutAppFragment.privacyPolicyUrl = "https://app.example/about/privacy";
        aboutAppFragment.termsUrl = "https://app.example/about/terms";
        aboutAppFragment.developerUrl = "https://developer.example/?ref=app-android";
        aboutAppFragment.supportUrl = "https://app.example/support";
        // With CoreProvider, getStoreUrl also calls refreshSession, so every injection here
        // triggers that call.
        String storeUrl = component.getStoreUrl();
        Preconditions.checkNotNullFromComponent(storeUrl);
        aboutAppFragment.storeUrl = storeUrl;
        Analytics profileConfig = component.getProfileConfig();
        Preconditions.checkNotNullFromComponent(profileConfig);
        aboutAppFragment.analytics = profileConfig;
    }

    @Override
    public final ConfigRepository getConfigRepository() {
        // This provider also feeds the ProfileViewModel factory.
        return this.profileRepositoryProvider.get();
    }

    @Override
    public final StatusRepository getStatusRepository() {
        // Served from the StatusRepository field userProvider, which also feeds four of the view
        // model factories.
        return this.userProvider.get();
    }

    @Override
    public final void injectEditProfile(EditProfileFragment editProfileFragment) {
        editProfileFragment.viewModelFactory = this.viewModelFactory.get();
        AppDependencies component = this.component;
        Preconditions.checkNotNullFromComponent(component.getToken());
        Analytics profileConfig = component.getProfileConfig();
        Preconditions.checkNotNullFromComponent(profileConfig);
        editProfileFragment.analytics = profileConfig;
        Channel<Unit> profileRepository = component.getProfileRepository();
        Preconditions.checkNotNullFromComponent(profileRepository);
        editProfileFragment.syncChannel = profileRepository;
    }

    @Override
    public final ActionRepository getActionRepository() {
        // Built from authProvider (FileService); it is also an input of the change-password
        // factory.
        return this.userInfoProvider.get();
    }

    @Override
    public final void injectFirstWeekDay(FirstWeekDayBottomDialog firstWeekDayBottomDialog) {
        firstWeekDayBottomDialog.viewModelFactory = this.viewModelFactory.get();
        Analytics profileConfig = this.component.getProfileConfig();
        Preconditions.checkNotNullFromComponent(profileConfig);
        firstWeekDayBottomDialog.analytics = profileConfig;
    }

    @Override
    public final void injectSettings(SettingsFragment settingsFragment) {
        settingsFragment.viewModelFactory = this.viewModelFactory.get();
        Analytics profileConfig = this.component.getProfileConfig();
        Preconditions.checkNotNullFromComponent(profileConfig);
        settingsFragment.analytics = profileConfig;
    }

    @Override
    public final void injectChangePassword(ChangePasswordFragment changePasswordFragment) {
        changePasswordFragment.viewModelFactory = this.viewModelFactory.get();
        Analytics profileConfig = this.component.getProfileConfig();
        Preconditions.checkNotNullFromComponent(profileConfig);
        changePasswordFragment.analytics = profileConfig;
    }

    @Override
    public final void injectProfile(ProfileFragment profileFragment) {
        profileFragment.viewModelFactory = this.viewModelFactory.get();
        AppDependencies component = this.component;
        Preconditions.checkNotNullFromComponent(component.getToken());
        Analytics profileConfig = component.getProfileConfig();
        Preconditions.checkNotNullFromComponent(profileConfig);
        profileFragment.analytics = profileConfig;
    }

    @Override
    public final UpdatesRepository getUpdatesRepository() {
        return this.settingsProvider.get();
    }

    @Override
    public final TaskRepository getTaskRepository() {
        // The same TaskRepository provider also feeds the AboutApp, FirstWeekDay and
        // ChangePassword factories.
        return this.accountProvider.get();
    }

    /**
     * Calls getAccount on every get() and keeps nothing, so each call reflects AppDependencies at
     * that moment. The other inner providers follow the same pattern.
     */
    public static final class AccountProvider implements Provider {
        public final AppDependencies component;

        public AccountProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            AccountStore accountStore = this.component.getAccount();
            Preconditions.checkNotNullFromComponent(accountStore);
            return accountStore;
        }
    }

    /**
     * Yields the ApiDependencies from getUserPreferences.
     */
    public static final class AnalyticsProvider implements Provider {
        public final AppDependencies component;

        public AnalyticsProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            ApiDependencies apiDependencies = this.component.getUserPreferences();
            Preconditions.checkNotNullFromComponent(apiDependencies);
            return apiDependencies;
        }
    }

    /**
     * Yields the Retrofit from getAuthInfo.
     */
    public static final class ApiProvider implements Provider {
        public final AppDependencies component;

        public ApiProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            Retrofit preferenceStore = this.component.getAuthInfo();
            Preconditions.checkNotNullFromComponent(preferenceStore);
            return preferenceStore;
        }
    }

    /**
     * Yields the Analytics from getProfileConfig.
     */
    public static final class AuthProvider implements Provider {
        public final AppDependencies component;

        public AuthProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            Analytics analytics = this.component.getProfileConfig();
            Preconditions.checkNotNullFromComponent(analytics);
            return analytics;
        }
    }

    /**
     * Yields the DataFetcher from getNotificationSettings.
     */
    public static final class CacheProvider implements Provider {
        public final AppDependencies component;

        public CacheProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            DataFetcher dataFetcher = this.component.getNotificationSettings();
            Preconditions.checkNotNullFromComponent(dataFetcher);
            return dataFetcher;
        }
    }

    public static final class ContextProvider implements Provider {
        public final AppDependencies component;

        public ContextProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            Context context = this.component.getContext();
            Preconditions.checkNotNullFromComponent(context);
            return context;
        }
    }

    public static final class CoroutineScopeProvider implements Provider {
        public final AppDependencies component;

        public CoroutineScopeProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            CoroutineScope coroutineScope = this.component.getCoroutineScope();
            Preconditions.checkNotNullFromComponent(coroutineScope);
            return coroutineScope;
        }
    }

    /**
     * Yields the SessionRepository from getVersion.
     */
    public static final class CredentialsProvider implements Provider {
        public final AppDependencies component;

        public CredentialsProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            SessionRepository sessionRepository = this.component.getVersion();
            Preconditions.checkNotNullFromComponent(sessionRepository);
            return sessionRepository;
        }
    }

    /**
     * Yields the ImageLoader from getNavigation.
     */
    public static final class NavigationProvider implements Provider {
        public final AppDependencies component;

        public NavigationProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            ImageLoader imageLoader = this.component.getNavigation();
            Preconditions.checkNotNullFromComponent(imageLoader);
            return imageLoader;
        }
    }

    /**
     * Yields the MergeRemoteSource from getCache.
     */
    public static final class NotificationProvider implements Provider {
        public final AppDependencies component;

        public NotificationProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            MergeRemoteSource mergeRemoteSource = this.component.getCache();
            Preconditions.checkNotNullFromComponent(mergeRemoteSource);
            return mergeRemoteSource;
        }
    }

    /**
     * Yields the AppPrefs from getCredentials.
     */
    public static final class PreferencesProvider implements Provider {
        public final AppDependencies component;

        public PreferencesProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            AppPrefs appPrefs = this.component.getCredentials();
            Preconditions.checkNotNullFromComponent(appPrefs);
            return appPrefs;
        }
    }

    /**
     * Yields the getSettingsData result.
     */
    public static final class ProfileDataProvider implements Provider {
        public final AppDependencies component;

        public ProfileDataProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            Channel<Preferences> settingsData = this.component.getSettingsData();
            Preconditions.checkNotNullFromComponent(settingsData);
            return settingsData;
        }
    }

    /**
     * Yields the FolderRepository from getProfileState.
     */
    public static final class ProfileInfoProvider implements Provider {
        public final AppDependencies component;

        public ProfileInfoProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            FolderRepository folderRepository = this.component.getProfileState();
            Preconditions.checkNotNullFromComponent(folderRepository);
            return folderRepository;
        }
    }

    /**
     * Yields the getProfileData result.
     */
    public static final class ProfileProvider implements Provider {
        public final AppDependencies component;

        public ProfileProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            Channel<Unit> profileData = this.component.getProfileData();
            Preconditions.checkNotNullFromComponent(profileData);
            return profileData;
        }
    }

    /**
     * Yields the AppPreferences from getSession.
     */
    public static final class SessionProvider implements Provider {
        public final AppDependencies component;

        public SessionProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            AppPreferences appPreferences = this.component.getSession();
            Preconditions.checkNotNullFromComponent(appPreferences);
            return appPreferences;
        }
    }

    /**
     * Yields the SettingsRepository from getProfileInfo.
     */
    public static final class SettingsProvider implements Provider {
        public final AppDependencies component;

        public SettingsProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            SettingsRepository settingsRepository = this.component.getProfileInfo();
            Preconditions.checkNotNullFromComponent(settingsRepository);
            return settingsRepository;
        }
    }

    /**
     * Yields the token string from getToken.
     */
    public static final class StringProvider implements Provider {
        public final AppDependencies component;

        public StringProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            String token = this.component.getToken();
            Preconditions.checkNotNullFromComponent(token);
            return token;
        }
    }

    /**
     * Yields the getProfileRepository result.
     */
    public static final class UserProvider implements Provider {
        public final AppDependencies component;

        public UserProvider(AppDependencies appDependencies) {
            this.component = appDependencies;
        }

        @Override
        public final Object get() {
            Channel<Unit> profileRepository = this.component.getProfileRepository();
            Preconditions.checkNotNullFromComponent(profileRepository);
            return profileRepository;
        }
    }
}
