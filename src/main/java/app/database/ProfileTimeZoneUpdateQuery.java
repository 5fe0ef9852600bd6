package app.database;

/**
 * Has no WHERE clause, so the one bound value is written to every Profile row.
 */
public final class ProfileTimeZoneUpdateQuery extends i1.t_2 {
    public ProfileTimeZoneUpdateQuery(i1.n roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        return "UPDATE Profile SET uiTimeZone=?";
    }
}
