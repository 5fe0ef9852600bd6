/*
 * Builds the object graph for the sign-in, sign-up, password and email-confirmation screens from
 * one AppComponent. The constructor creates the providers in dependency order, because each later
 * provider takes earlier fields as arguments. It registers seven view-model factories in a map
 * keyed by view-model class and wraps that map as the provider of a ViewModelProvider.Factory. The
 * inject methods copy that factory into a screen's vmFactory field, and most of them also copy the
 * Analytics returned by component.getSettings(). getFeatureFlow hands out the value of
 * repositoryProvider.
 */
package app.auth.di;

import androidx.lifecycle.ViewModelProvider;

import app.http.PreferenceStore;

import app.data.ApiDependencies;

import app.data.AppPrefs;

import app.features.FeatureFlowSource;

import repository.ItemSource;

import prefs.AppPreferences;

import analytics.Analytics;

import auth.api.Api;

import auth.interactor.AuthInteractor;

import auth.viewmodels.ConfirmEmailViewModel;

import auth.viewmodels.JobViewModel;

import auth.viewmodels.ResetPasswordViewModel;

import auth.viewmodels.SignInViewModel;

import auth.viewmodels.SignUpViewModel;

import auth.viewmodels.StartViewModel;

import auth.viewmodels.VerifyEmailViewModel;

import ru.cylara.auth.impl.ui.dialogs.ResetPasswordDialog;

import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog;

import ru.cylara.auth.impl.ui.dialogs.VerifyEmailDialog;

import ru.cylara.auth.impl.ui.fragments.ConfirmEmailFragment;

import ru.cylara.auth.impl.ui.fragments.ResetPasswordFragment;

import ru.cylara.auth.impl.ui.fragments.SignInFragment;

import ru.cylara.auth.impl.ui.fragments.SignUpFragment;

import ru.cylara.auth.impl.ui.fragments.StartFragment;

public final class AuthComponent2 implements AuthComponent {
    /**
     * Source of every leaf dependency. The nested providers below and the inject methods read from
     * it on each call instead of keeping copies.
     */
    public final AppComponent component;
    /**
     * Built from a UserProvider, whose get() returns component.getRetrofit(). It is an input to
     * both repositoryProvider and authInteractorProvider, so it must be assigned before either of
     * them.
     */
    public nb.a_2<Api> projectsProvider;
    public DatabaseProvider databaseProvider;
    public nb.a_2<FeatureFlowSource> repositoryProvider;
    public ServiceProvider userProvider;
    public PrefsProvider prefsProvider;
    /**
     * Shared input of six of the seven view-model factories. Only the StartViewModel entry is
     * built from databaseProvider instead.
     */
    public nb.a_2<AuthInteractor> authInteractorProvider;
    public FeatureProvider2 useCaseFactory;
    public AuthProviderFactory sessionFactory;
    public FeatureProvider syncFactory;
    public ProviderFactory dataFactory;
    public ProviderFactory projectFactory;
    public ServiceProvider userInfoFactory;
    /**
     * Read by every inject method except the empty inject(), so each screen receives the value
     * this single provider yields.
     */
    public nb.a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AuthComponent2(AppComponent appComponent) {
        this.component = appComponent;
        // Kind argument for syncFactory and projectFactory. Each is the same class as another
        // factory, with a different int and different inputs.
        int i = 1;
        // Order matters here: projectsProvider and databaseProvider must exist before DataProvider
        // and ServiceProvider are built from them, or those would receive null.
        this.projectsProvider = va.b_2.a(new ProviderFactory(new UserProvider(appComponent), 0));
        DatabaseProvider databaseProvider = new DatabaseProvider(appComponent);
        this.databaseProvider = databaseProvider;
        this.repositoryProvider = va.b_2.a(new DataProvider(this.projectsProvider, databaseProvider, 0));
        // Same ServiceProvider class as userInfoFactory, but with kind 1 and the database provider
        // instead of the auth interactor.
        this.userProvider = new ServiceProvider(this.databaseProvider, 1);
        this.prefsProvider = new PrefsProvider(appComponent);
        // ParserProvider supplies the ApiDependencies from component.getLogger() as the third
        // input.
        this.authInteractorProvider = va.b_2.a(new FeatureProvider(this.projectsProvider, this.prefsProvider, new ParserProvider(appComponent), 0));
        // One AnalyticsProvider instance serves as the third input of both useCaseFactory and
        // syncFactory.
        AnalyticsProvider analyticsProvider = new AnalyticsProvider(appComponent);
        // Kind 0 makes FeatureProvider2.get() build a SignInViewModel. It reads the AuthInteractor
        // from authInteractorProvider, the AppPrefs from component.getEventTracker() via
        // TokenManagerProvider, and the Analytics from component.getSettings(), creating a new
        // view model on each call.
        this.useCaseFactory = new FeatureProvider2(this.authInteractorProvider, new TokenManagerProvider(appComponent), analyticsProvider, 0);
        this.sessionFactory = new AuthProviderFactory(this.authInteractorProvider, 0);
        // Same FeatureProvider class as the auth interactor factory, but with kind 1 and
        // analyticsProvider in place of the ParserProvider.
        this.syncFactory = new FeatureProvider(this.authInteractorProvider, this.prefsProvider, analyticsProvider, i);
        this.dataFactory = new ProviderFactory(this.authInteractorProvider, 2);
        this.projectFactory = new ProviderFactory(this.authInteractorProvider, i);
        this.userInfoFactory = new ServiceProvider(this.authInteractorProvider, 0);
        // Capacity 7 matches the seven entries added below. Each key is a view-model class and
        // each value is the factory that builds it.
        va.e_2.a_2 mapFactoryBuilder = new va.e_2.a_2<>(7);
        mapFactoryBuilder.a(StartViewModel.class, this.userProvider);
        mapFactoryBuilder.a(SignInViewModel.class, this.useCaseFactory);
        mapFactoryBuilder.a(ResetPasswordViewModel.class, this.sessionFactory);
        mapFactoryBuilder.a(SignUpViewModel.class, this.syncFactory);
        mapFactoryBuilder.a(VerifyEmailViewModel.class, this.dataFactory);
        mapFactoryBuilder.a(ConfirmEmailViewModel.class, this.projectFactory);
        mapFactoryBuilder.a(JobViewModel.class, this.userInfoFactory);
        // The finished class-to-factory map is wrapped by ViewModelMapProvider, and that result is
        // passed to va.b_2.a.
        this.viewModelFactoryProvider = va.b_2.a(new ViewModelMapProvider(new va.e_2<>(mapFactoryBuilder.a)));
    }

    @Override
    public final void injectResetPasswordDialog(ResetPasswordDialog resetPasswordDialog) {
        // This dialog receives only the factory. It has no analytics field set here, unlike the
        // fragments.
        resetPasswordDialog.vmFactory = this.viewModelFactoryProvider.get();
    }

    @Override
    public final void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
        resetPasswordFragment.vmFactory = this.viewModelFactoryProvider.get();
        // Analytics is fetched from the component on every injection and passed through o5.a_2.r
        // before it is stored.
        Analytics settings = this.component.getSettings();
        o5.a_2.r(settings);
        resetPasswordFragment.analytics = settings;
    }

    @Override
    public final void injectConfirmEmailFragment(ConfirmEmailFragment confirmEmailFragment) {
        confirmEmailFragment.vmFactory = this.viewModelFactoryProvider.get();
        Analytics settings = this.component.getSettings();
        o5.a_2.r(settings);
        confirmEmailFragment.analytics = settings;
    }

    @Override
    public final void injectStartFragment(StartFragment startFragment) {
        startFragment.vmFactory = this.viewModelFactoryProvider.get();
        Analytics settings = this.component.getSettings();
        o5.a_2.r(settings);
        startFragment.analytics = settings;
    }

    @Override
    public final void injectSignInFragment(SignInFragment signInFragment) {
        signInFragment.vmFactory = this.viewModelFactoryProvider.get();
        Analytics settings = this.component.getSettings();
        o5.a_2.r(settings);
        signInFragment.analytics = settings;
    }

    @Override
    public final void injectVerifyEmailDialog(VerifyEmailDialog verifyEmailDialog) {
        // Like the reset-password dialog, only vmFactory is set.
        verifyEmailDialog.vmFactory = this.viewModelFactoryProvider.get();
    }

    @Override
    public final void injectSignUpFragment(SignUpFragment signUpFragment) {
        signUpFragment.vmFactory = this.viewModelFactoryProvider.get();
        Analytics settings = this.component.getSettings();
        o5.a_2.r(settings);
        signUpFragment.analytics = settings;
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    @Override
    public final void inject() {
    }

    @Override
    public final FeatureFlowSource getFeatureFlow() {
        // Each call returns whatever repositoryProvider.get() yields. That provider was built from
        // projectsProvider and databaseProvider.
        return this.repositoryProvider.get();
    }

    @Override
    public final void injectRestorePasswordDialog(RestorePasswordDialog restorePasswordDialog) {
        restorePasswordDialog.vmFactory = this.viewModelFactoryProvider.get();
        Analytics settings = this.component.getSettings();
        o5.a_2.r(settings);
        // Unlike the other two dialogs, this one also receives Analytics.
        restorePasswordDialog.analytics = settings;
    }

    /**
     * Adapts one AppComponent getter to the nb.a_2 shape. get() returns Object, so the consumer
     * must cast it. The other nested providers follow the same pattern with a different getter.
     */
    public static final class AnalyticsProvider implements nb.a_2 {
        public final AppComponent component;

        public AnalyticsProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            // Read on each get() rather than once at construction.
            Analytics settings = this.component.getSettings();
            o5.a_2.r(settings);
            return settings;
        }
    }

    public static final class DatabaseProvider implements nb.a_2 {
        public final AppComponent component;

        public DatabaseProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            // Returned as an ItemSource from getTasksDatabase. databaseProvider and, through it,
            // the StartViewModel entry depend on this value.
            ItemSource tasksDatabase = this.component.getTasksDatabase();
            o5.a_2.r(tasksDatabase);
            return tasksDatabase;
        }
    }

    public static final class ParserProvider implements nb.a_2 {
        public final AppComponent component;

        public ParserProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            // The ApiDependencies returned by getLogger becomes the third input of the auth
            // interactor factory.
            ApiDependencies logger = this.component.getLogger();
            o5.a_2.r(logger);
            return logger;
        }
    }

    public static final class PrefsProvider implements nb.a_2 {
        public final AppComponent component;

        public PrefsProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            // AppPreferences from getAppPrefs, used as the second input of the auth interactor and
            // sign-up factories.
            AppPreferences appPrefs = this.component.getAppPrefs();
            o5.a_2.r(appPrefs);
            return appPrefs;
        }
    }

    public static final class TokenManagerProvider implements nb.a_2 {
        public final AppComponent component;

        public TokenManagerProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            // The AppPrefs from getEventTracker. FeatureProvider2 kind 0 casts it to AppPrefs and
            // passes it as the sign-in view model's pushTokenManager.
            AppPrefs eventTracker = this.component.getEventTracker();
            o5.a_2.r(eventTracker);
            return eventTracker;
        }
    }

    public static final class UserProvider implements nb.a_2 {
        public final AppComponent component;

        public UserProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            // The PreferenceStore from getRetrofit, which is the root input of projectsProvider.
            PreferenceStore retrofit = this.component.getRetrofit();
            o5.a_2.r(retrofit);
            return retrofit;
        }
    }
}
