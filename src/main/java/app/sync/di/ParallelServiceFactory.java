package app.sync.di;

import api.service.FileService;

import data.repository.ProjectRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sync.diffs.TaskChangesAdapter;

import dagger.internal.Factory;

/**
 * SyncComponentImpl passes id 0 with notificationDbProvider. The provider must yield a
 * ProjectRepository for id 0 or a Retrofit for any other id, otherwise the cast throws a
 * ClassCastException.
 */
public final class ParallelServiceFactory implements Factory {
    public final int id;
    public final Provider db;

    public ParallelServiceFactory(Provider value, int id) {
        this.id = id;
        this.db = value;
    }

    // id 0 builds the diff updater over the given database, any other id creates the file service from Retrofit
    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                ProjectRepository notificationDb = (ProjectRepository) db.get();
                return new TaskChangesAdapter(notificationDb);
            }
            default: {
                Retrofit retrofit = (Retrofit) db.get();
                return retrofit.create(FileService.class);
            }
        }
    }
}
