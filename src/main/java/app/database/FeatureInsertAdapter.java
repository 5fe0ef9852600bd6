/*
 * Maps one FeatureEntity onto a six-parameter INSERT OR ABORT into Features, which
 * FeatureDaoImpl.saveAll runs for each element of its batch.
 */
package app.database;

import app.model.FeatureEntity;

public final class FeatureInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public FeatureInsertAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail the statement instead of skipping or
        // replacing the row.
        return "INSERT OR ABORT INTO `Features` (`mobileFeatureId`,`name`,`description`,`sortIndex`,`imageUrl`,`darkImageUrl`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        FeatureEntity featureEntity = (FeatureEntity) obj;
        supportSQLiteStatement.bindLong(1, featureEntity.mobileFeatureId);
        String name = featureEntity.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, name);
        }
        String description = featureEntity.description;
        if (description == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, description);
        }
        supportSQLiteStatement.bindLong(4, featureEntity.sortIndex);
        String imageUrl = featureEntity.imageUrl;
        if (imageUrl == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, imageUrl);
        }
        String darkImageUrl = featureEntity.darkImageUrl;
        if (darkImageUrl == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, darkImageUrl);
        }
    }
}
