package app.sync.di;

import api.MobileSaveApi;

import data.repository.SyncRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sync.diffs.TaskDiffUpdater;

import dagger.internal.Factory;

/**
 * Raw Factory: the provider's element type must match the cast for the chosen id, or get() throws
 * a ClassCastException. Every id other than 0 expects a Retrofit.
 */
public final class DbServiceFactory implements Factory {
    public final int id;
    public final Provider db;

    public DbServiceFactory(Provider value, int id) {
        this.id = id;
        this.db = value;
    }

    // id 0 builds the diff updater over the given database, any other id creates the sync API from Retrofit
    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                SyncRepository userDiffsDb = (SyncRepository) db.get();
                return new TaskDiffUpdater(userDiffsDb);
            }
            default: {
                Retrofit retrofit = (Retrofit) db.get();
                return retrofit.create(MobileSaveApi.class);
            }
        }
    }
}
