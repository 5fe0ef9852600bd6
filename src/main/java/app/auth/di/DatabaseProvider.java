/*
 * One Dagger Factory class that serves several bindings, choosing which by the id it was made
 * with. Each get call asks the wrapped provider for its input. It then either wraps a database in
 * a repository or, for id 6, builds the diffs database from a Context. The cast in each case must
 * match what the provider supplies, so a provider of the wrong type fails with a
 * ClassCastException.
 */
package app.auth.di;

import android.content.Context;

import app.db.flow.FeatureRepositoryImpl;
import app.db.flow.ProfileDatabaseImpl;
import app.db.flow.ProjectsDatabaseImpl;
import dagger.internal.Factory;
import diffs.sync.FileDiffsDatabaseImpl;
import diffs.sync.NotificationDiffsDatabaseImpl;
import diffs.sync.TaskDiffsRepository;
import diffs.sync.UserDiffsRepository;
import javax.inject.Provider;
import ru.cylara.core.db.impl.AppFeaturesDatabase;
import ru.cylara.core.db.impl.DatabaseBuilders;
import ru.cylara.core.db.impl.SauDatabase;
import ru.cylara.core.db.impl.SauDiffsDatabase;

/**
 * Merged single-provider factory; id selects the binding:
 * 1 features, 2 file diffs, 3 notification diffs, 4 profile, 5 projects, 6 change-log database,
 * 7 task diffs, 8 user diffs.
 */
public final class DatabaseProvider implements Factory {
    /**
     * What this must supply depends on id: an AppFeaturesDatabase for 1, a SauDatabase for 4 and
     * 5, a Context for 6, and a SauDiffsDatabase for 2, 3, 7 and 8.
     */
    public final Provider provider;
    public final int id;

    public DatabaseProvider(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        // A new object is made on every call and none is kept here, so any sharing is up to
        // whatever provider wraps this one.
        switch (id) {
            case 1:
                return new FeatureRepositoryImpl((AppFeaturesDatabase) provider.get());
            case 2:
                return new FileDiffsDatabaseImpl((SauDiffsDatabase) provider.get());
            case 3:
                return new NotificationDiffsDatabaseImpl((SauDiffsDatabase) provider.get());
            case 4:
                return new ProfileDatabaseImpl((SauDatabase) provider.get());
            case 5:
                return new ProjectsDatabaseImpl((SauDatabase) provider.get());
            case 6:
                return DatabaseBuilders.sauDiffsDatabase((Context) provider.get());
            case 7:
                return new TaskDiffsRepository((SauDiffsDatabase) provider.get());
            case 8:
                return new UserDiffsRepository((SauDiffsDatabase) provider.get());
            default:
                // An id outside 1 to 8 fails only when get is called, not when the factory is
                // constructed.
                throw new AssertionError(id);
        }
    }
}
