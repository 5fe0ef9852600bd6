package app.database;

/**
 * Has no WHERE clause, so the one bound offset goes to every Profile row.
 */
public final class ProfileTimeZoneOffsetUpdateQuery extends i1.t_2 {
    public ProfileTimeZoneOffsetUpdateQuery(i1.n roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        return "UPDATE Profile SET uiTimeZoneOffset=?";
    }
}
