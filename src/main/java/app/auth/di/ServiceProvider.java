/*
 * One Dagger Factory class that serves several repository bindings, chosen by its id. Each get
 * call reads one database from the wrapped provider and wraps it in a new repository object. Ids 2
 * and 5 expect the diffs database and the rest expect the main one, so a provider of the wrong
 * type fails its cast with a ClassCastException.
 */
package app.auth.di;

import app.db.flow.FilesRepositoryImpl;
import app.db.flow.NotificationsRepository;
import app.db.flow.QueryDatabaseImpl;
import app.db.flow.RecentProjectsRepository;
import app.db.flow.TasksDatabaseImpl;
import app.db.flow.UsersDatabaseImpl;
import dagger.internal.Factory;
import diffs.sync.ChecklistDiffsDatabaseImpl;
import diffs.sync.ProjectDiffsDatabaseImpl;
import javax.inject.Provider;
import ru.cylara.core.db.impl.SauDatabase;
import ru.cylara.core.db.impl.SauDiffsDatabase;

/**
 * Merged single-provider factory; id selects the binding:
 * 2 checklist diffs, 3 files, 4 notifications, 5 project diffs, 6 recent projects, 7 search query,
 * 8 tasks, 9 users.
 */
public final class ServiceProvider implements Factory {
    /**
     * Must supply a SauDiffsDatabase for ids 2 and 5, and a SauDatabase for 3, 4, 6, 7, 8 and 9.
     */
    public final Provider provider;
    public final int id;

    public ServiceProvider(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        // No result is cached, so two get calls with the same id return two separate repositories
        // over the same provider's database.
        switch (id) {
            case 2:
                return new ChecklistDiffsDatabaseImpl((SauDiffsDatabase) provider.get());
            case 3:
                return new FilesRepositoryImpl((SauDatabase) provider.get());
            case 4:
                return new NotificationsRepository((SauDatabase) provider.get());
            case 5:
                return new ProjectDiffsDatabaseImpl((SauDiffsDatabase) provider.get());
            case 6:
                return new RecentProjectsRepository((SauDatabase) provider.get());
            case 7:
                return new QueryDatabaseImpl((SauDatabase) provider.get());
            case 8:
                return new TasksDatabaseImpl((SauDatabase) provider.get());
            case 9:
                return new UsersDatabaseImpl((SauDatabase) provider.get());
            default:
                // Id 1, and any id above 9, throws an AssertionError carrying the id when get is
                // called.
                throw new AssertionError(id);
        }
    }
}
