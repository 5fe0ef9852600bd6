/*
 * One Dagger Factory class that serves several bindings, chosen by its id. For ids 3 and 7 it
 * builds a Room-backed database (features, then main) from a Context. For the other ids it wraps
 * the database the provider supplies in a repository. The cast must fit what the provider
 * supplies, or get throws a ClassCastException.
 */
package app.auth.di;

import android.content.Context;

import app.db.flow.MailSettingsRepository;
import app.db.flow.PremiumInfoRepository;
import app.db.flow.ProjectDetailsDatabaseImpl;
import dagger.internal.Factory;
import diffs.sync.ProjectStatusDiffsDatabaseImpl;
import diffs.sync.SyncOrdersDatabaseImpl;
import javax.inject.Provider;
import ru.cylara.core.db.impl.DatabaseBuilders;
import ru.cylara.core.db.impl.SauDatabase;
import ru.cylara.core.db.impl.SauDatabaseBuilder;
import ru.cylara.core.db.impl.SauDiffsDatabase;

/**
 * Merged single-provider factory; id selects the binding:
 * 3 features database, 4 mail settings, 5 premium info, 6 project status diffs, 7 main database,
 * 8 sync orders, 9 project details.
 */
public final class ProviderFactory implements Factory {
    /**
     * Must supply a Context for 3 and 7, a SauDatabase for 4, 5 and 9, and a SauDiffsDatabase for
     * 6 and 8.
     */
    public final Provider provider;
    public final int id;

    public ProviderFactory(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        // Every call builds a new object, including a new database for ids 3 and 7, unless a
        // wrapping provider caches the result.
        switch (id) {
            case 3:
                return DatabaseBuilders.appFeaturesDatabase((Context) provider.get());
            case 4:
                return new MailSettingsRepository((SauDatabase) provider.get());
            case 5:
                return new PremiumInfoRepository((SauDatabase) provider.get());
            case 6:
                return new ProjectStatusDiffsDatabaseImpl((SauDiffsDatabase) provider.get());
            case 7:
                return SauDatabaseBuilder.sauDatabase((Context) provider.get());
            case 8:
                return new SyncOrdersDatabaseImpl((SauDiffsDatabase) provider.get());
            case 9:
                return new ProjectDetailsDatabaseImpl((SauDatabase) provider.get());
            default:
                // Ids 1 and 2, and any id above 9, throw an AssertionError carrying the id, but
                // only at get time.
                throw new AssertionError(id);
        }
    }
}
