package app.database;

import app.model.SubscriptionPlan;

public final class PremiumInsertAdapter extends i1.e_2 {
    @Override
    public final String b() {
        // OR REPLACE makes a conflicting row be replaced instead of failing. Bind positions 1 to 9
        // follow this column order.
        return "INSERT OR REPLACE INTO `PremiumInfo` (`userId`,`premiumId`,`premiumUrl`,`premiumStatus`,`expirationDate`,`fileSizeLimit`,`isLifeTime`,`hasTrial`,`hadTrial`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public PremiumInsertAdapter(i1.n roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final void d(m1.f_2 supportSQLiteStatement, Object entity) {
        SubscriptionPlan subscriptionPlan2 = (SubscriptionPlan) entity;
        supportSQLiteStatement.D(1, subscriptionPlan2.userId);
        // Only premiumId, premiumUrl, premiumStatus and expirationDate are nullable, and they are
        // bound with d0.
        if (subscriptionPlan2.premiumId == null) {
            supportSQLiteStatement.d0(2);
        } else {
            supportSQLiteStatement.D(2, subscriptionPlan2.premiumId.intValue());
        }
        if (subscriptionPlan2.premiumUrl == null) {
            supportSQLiteStatement.d0(3);
        } else {
            supportSQLiteStatement.J(subscriptionPlan2.premiumUrl, 3);
        }
        if (subscriptionPlan2.premiumStatus == null) {
            supportSQLiteStatement.d0(4);
        } else {
            supportSQLiteStatement.J(subscriptionPlan2.premiumStatus, 4);
        }
        if (subscriptionPlan2.expirationDate == null) {
            supportSQLiteStatement.d0(5);
        } else {
            supportSQLiteStatement.D(5, subscriptionPlan2.expirationDate.longValue());
        }
        supportSQLiteStatement.D(6, subscriptionPlan2.fileSizeLimit);
        // Booleans are stored as 1 or 0, and getDraft reads any non-zero value as true.
        supportSQLiteStatement.D(7, subscriptionPlan2.isLifeTime ? 1L : 0L);
        supportSQLiteStatement.D(8, subscriptionPlan2.hasTrial ? 1L : 0L);
        supportSQLiteStatement.D(9, subscriptionPlan2.hadTrial ? 1L : 0L);
    }
}
