package app.database;

import app.model.FeatureEntity;

public final class FeatureInsertAdapter extends i1.e_2 {
    public FeatureInsertAdapter(i1.n roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String b() {
        // OR ABORT: a row that breaks a constraint fails the statement with an error. It is
        // neither replaced nor skipped.
        return "INSERT OR ABORT INTO `Features` (`mobileFeatureId`,`name`,`description`,`sortIndex`,`imageUrl`,`darkImageUrl`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void d(m1.f_2 supportSQLiteStatement, Object obj) {
        FeatureEntity featureEntity = (FeatureEntity) obj;
        // Positions 1 to 6 follow the column list in b(). Reordering one side needs the same
        // change on the other.
        supportSQLiteStatement.D(1, featureEntity.mobileFeatureId);
        String name = featureEntity.name;
        // A null text field is bound as SQL NULL, not as a string.
        if (name == null) {
            supportSQLiteStatement.d0(2);
        } else {
            supportSQLiteStatement.J(name, 2);
        }
        String description = featureEntity.description;
        if (description == null) {
            supportSQLiteStatement.d0(3);
        } else {
            supportSQLiteStatement.J(description, 3);
        }
        supportSQLiteStatement.D(4, featureEntity.sortIndex);
        String imageUrl = featureEntity.imageUrl;
        if (imageUrl == null) {
            supportSQLiteStatement.d0(5);
        } else {
            supportSQLiteStatement.J(imageUrl, 5);
        }
        String darkImageUrl = featureEntity.darkImageUrl;
        if (darkImageUrl == null) {
            supportSQLiteStatement.d0(6);
        } else {
            supportSQLiteStatement.J(darkImageUrl, 6);
        }
    }
}
