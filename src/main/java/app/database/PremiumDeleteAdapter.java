/*
 * Supplies the SQL that Room compiles once and reuses to delete every PremiumInfo row.
 */
package app.database;

public final class PremiumDeleteAdapter extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM PremiumInfo";
    }

    public PremiumDeleteAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
