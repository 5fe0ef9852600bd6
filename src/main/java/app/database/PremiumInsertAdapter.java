/*
 * Binds the fields of one SubscriptionPlan, in column order, to Room's cached INSERT OR REPLACE
 * statement for PremiumInfo.
 */
package app.database;

import app.model.SubscriptionPlan;

public final class PremiumInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // A row that clashes with an existing one on a key or unique constraint replaces it
        // instead of failing.
        return "INSERT OR REPLACE INTO `PremiumInfo` (`userId`,`premiumId`,`premiumUrl`,`premiumStatus`,`expirationDate`,`fileSizeLimit`,`isLifeTime`,`hasTrial`,`hadTrial`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public PremiumInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        SubscriptionPlan subscriptionPlan2 = (SubscriptionPlan) entity;
        supportSQLiteStatement.bindLong(1, subscriptionPlan2.userId);
        // Nullable fields bind SQL NULL explicitly, so getDraft reads them back as null rather
        // than as a default value.
        if (subscriptionPlan2.premiumId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, subscriptionPlan2.premiumId.intValue());
        }
        if (subscriptionPlan2.premiumUrl == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, subscriptionPlan2.premiumUrl);
        }
        if (subscriptionPlan2.premiumStatus == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, subscriptionPlan2.premiumStatus);
        }
        if (subscriptionPlan2.expirationDate == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, subscriptionPlan2.expirationDate.longValue());
        }
        supportSQLiteStatement.bindLong(6, subscriptionPlan2.fileSizeLimit);
        // Booleans are stored as integers: true binds 1 and false binds 0, and getDraft turns them
        // back with a non-zero test.
        supportSQLiteStatement.bindLong(7, subscriptionPlan2.isLifeTime ? 1L : 0L);
        supportSQLiteStatement.bindLong(8, subscriptionPlan2.hasTrial ? 1L : 0L);
        supportSQLiteStatement.bindLong(9, subscriptionPlan2.hadTrial ? 1L : 0L);
    }
}
