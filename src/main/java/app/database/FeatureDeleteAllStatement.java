/*
 * Supplies the parameterless DELETE that FeatureDaoImpl.clear runs to empty the features table in
 * one statement.
 */
package app.database;

public final class FeatureDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    public FeatureDeleteAllStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM features";
    }
}
