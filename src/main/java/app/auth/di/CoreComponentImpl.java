package app.auth.di;

import dagger.internal.Preconditions;

import app.data.ApiComponent;

import app.data.AppPrefs;

import app.data.ApiDependencies;

import retrofit2.Retrofit;

import repository.ItemSource;

import app.preferences.AppPreferences;

import analytics.Analytics;

import core.CoreComponent;

import storage.StorageComponent;

/**
 * Each getter asks its sub-component on every call and stores nothing. The api component serves
 * getRetrofit, getEventTracker and getLogger. The local component serves getAppPrefs and
 * getSettings, and the storage component serves getTasksDatabase.
 */
public final class CoreComponentImpl implements AppComponent {
    public final ApiComponent apiComponent;
    public final CoreComponent localComponent;
    public final StorageComponent storageComponent;

    /**
     * Parameter order is api, storage, local, which differs from the field order, so callers must
     * pass storage second.
     */
    public CoreComponentImpl(ApiComponent apiComponent, StorageComponent storageComponent, CoreComponent localComponent) {
        this.apiComponent = apiComponent;
        this.localComponent = localComponent;
        this.storageComponent = storageComponent;
    }

    @Override
    public final Retrofit getRetrofit() {
        Retrofit preferenceStore = this.apiComponent.getPreferenceStore();
        Preconditions.checkNotNullFromComponent(preferenceStore);
        return preferenceStore;
    }

    @Override
    public final AppPreferences getAppPrefs() {
        AppPreferences appPreferences = this.localComponent.getAppPreferences();
        Preconditions.checkNotNullFromComponent(appPreferences);
        return appPreferences;
    }

    @Override
    public final ItemSource getTasksDatabase() {
        ItemSource itemSource = this.storageComponent.getItemSource();
        Preconditions.checkNotNullFromComponent(itemSource);
        return itemSource;
    }

    @Override
    public final Analytics getSettings() {
        Analytics analytics = this.localComponent.getAnalytics();
        Preconditions.checkNotNullFromComponent(analytics);
        return analytics;
    }

    @Override
    public final AppPrefs getEventTracker() {
        AppPrefs appPrefs = this.apiComponent.getAppPrefs();
        Preconditions.checkNotNullFromComponent(appPrefs);
        return appPrefs;
    }

    @Override
    public final ApiDependencies getLogger() {
        ApiDependencies apiDependencies = this.apiComponent.getApiDependencies();
        Preconditions.checkNotNullFromComponent(apiDependencies);
        return apiDependencies;
    }
}
