/*
 * Implements AppComponent by forwarding each getter to one of three sub-components given at
 * construction. getRetrofit, getEventTracker and getLogger read from apiComponent. getAppPrefs and
 * getSettings read from localComponent, and getTasksDatabase reads from storageComponent. Each
 * getter asks its sub-component again on every call, passes the result through o5.a_2.r, and
 * returns it unchanged, with nothing cached here.
 */
package app.auth.di;

import app.data.ApiComponent;

import app.data.AppPrefs;

import app.data.ApiDependencies;

import app.http.PreferenceStore;

import repository.ItemSource;

import prefs.AppPreferences;

import analytics.Analytics;

import local.LocalComponent;

import storage.StorageComponent;

public final class CoreComponentImpl implements AppComponent {
    public final ApiComponent apiComponent;
    public final LocalComponent localComponent;
    public final StorageComponent storageComponent;

    /**
     * Parameters arrive as api, storage, local, which is not the field order, so callers must pass
     * storageComponent second.
     */
    public CoreComponentImpl(ApiComponent apiComponent, StorageComponent storageComponent, LocalComponent localComponent) {
        this.apiComponent = apiComponent;
        this.localComponent = localComponent;
        this.storageComponent = storageComponent;
    }

    @Override
    public final PreferenceStore getRetrofit() {
        // The PreferenceStore from apiComponent is what getRetrofit returns.
        PreferenceStore preferenceStore = this.apiComponent.getPreferenceStore();
        o5.a_2.r(preferenceStore);
        return preferenceStore;
    }

    @Override
    public final AppPreferences getAppPrefs() {
        AppPreferences appPreferences = this.localComponent.getAppPreferences();
        o5.a_2.r(appPreferences);
        return appPreferences;
    }

    @Override
    public final ItemSource getTasksDatabase() {
        ItemSource itemSource = this.storageComponent.getItemSource();
        o5.a_2.r(itemSource);
        return itemSource;
    }

    @Override
    public final Analytics getSettings() {
        // getSettings returns localComponent's Analytics, not a settings object.
        Analytics analytics = this.localComponent.getAnalytics();
        o5.a_2.r(analytics);
        return analytics;
    }

    @Override
    public final AppPrefs getEventTracker() {
        AppPrefs appPrefs = this.apiComponent.getAppPrefs();
        o5.a_2.r(appPrefs);
        return appPrefs;
    }

    @Override
    public final ApiDependencies getLogger() {
        ApiDependencies apiDependencies = this.apiComponent.getApiDependencies();
        o5.a_2.r(apiDependencies);
        return apiDependencies;
    }
}
