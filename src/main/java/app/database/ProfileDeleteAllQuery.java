package app.database;

/**
 * Has no WHERE clause, so every row of Profile is removed.
 */
public final class ProfileDeleteAllQuery extends i1.t_2 {
    public ProfileDeleteAllQuery(i1.n roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        return "DELETE FROM Profile";
    }
}
