package app.database;

import android.database.Cursor;

import app.model.SubscriptionPlan;

public final class PremiumDaoImpl implements DraftStore {
    public final i1.n database;
    public final PremiumInsertAdapter insertAdapter;
    public final PremiumDeleteAdapter deleteStatement;

    public PremiumDaoImpl(i1.n roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new PremiumInsertAdapter(roomDatabase);
        this.deleteStatement = new PremiumDeleteAdapter(roomDatabase);
    }

    @Override
    public final kotlinx.coroutines.flow.s0_2 observeDraft() {
        // Registers "PremiumInfo" as the table whose changes this observation depends on.
        return o5.a_2.x(this.database, false, new String[]{"PremiumInfo"}, new PremiumQuery(this, i1.p_2.e("SELECT * FROM PremiumInfo", 0)));
    }

    @Override
    public final SubscriptionPlan getDraft() {
        i1.n roomDatabase = this.database;
        i1.p_2 acquire = i1.p_2.e("SELECT * FROM PremiumInfo", 0);
        roomDatabase.b();
        SubscriptionPlan subscriptionPlan = null;
        Cursor query = o5.a_2.h0(roomDatabase, acquire, false);
        try {
            int columnIndexOrThrow = o5.a_2.P(query, "userId");
            int columnIndexOrThrow2 = o5.a_2.P(query, "premiumId");
            int columnIndexOrThrow3 = o5.a_2.P(query, "premiumUrl");
            int columnIndexOrThrow4 = o5.a_2.P(query, "premiumStatus");
            int columnIndexOrThrow5 = o5.a_2.P(query, "expirationDate");
            int columnIndexOrThrow6 = o5.a_2.P(query, "fileSizeLimit");
            int columnIndexOrThrow7 = o5.a_2.P(query, "isLifeTime");
            int columnIndexOrThrow8 = o5.a_2.P(query, "hasTrial");
            int columnIndexOrThrow9 = o5.a_2.P(query, "hadTrial");
            if (query.moveToFirst()) {
                subscriptionPlan = new SubscriptionPlan(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5)), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getInt(columnIndexOrThrow9) != 0);
            }
            return subscriptionPlan;
        } finally {
            // The cursor is closed before acquire.f(), and both run even on failure.
            query.close();
            acquire.f();
        }
    }

    @Override
    public final void saveDraft(final SubscriptionPlan subscriptionPlan) {
        i1.n roomDatabase = this.database;
        roomDatabase.c();
        try {
            deleteAll();
            insertPremium(subscriptionPlan);
            roomDatabase.n();
        } finally {
            roomDatabase.k();
        }
    }

    /**
     * Removes every PremiumInfo row.
     */
    public final void deleteAll() {
        i1.n roomDatabase = this.database;
        roomDatabase.b();
        PremiumDeleteAdapter premiumDeleteAdapter = this.deleteStatement;
        m1.f_2 acquire = premiumDeleteAdapter.a();
        roomDatabase.c();
        try {
            acquire.o();
            roomDatabase.n();
        } finally {
            roomDatabase.k();
            // The statement from a() is always passed back to c(), even if o() throws.
            premiumDeleteAdapter.c(acquire);
        }
    }

    public final void insertPremium(final SubscriptionPlan subscriptionPlan) {
        i1.n roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertAdapter.h(subscriptionPlan);
            roomDatabase.n();
        } finally {
            roomDatabase.k();
        }
    }
}
