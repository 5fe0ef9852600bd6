package app.database;

public final class PremiumDeleteAdapter extends i1.t_2 {
    @Override
    public final String b() {
        // With no WHERE clause, this clears the whole PremiumInfo table.
        return "DELETE FROM PremiumInfo";
    }

    public PremiumDeleteAdapter(i1.n roomDatabase) {
        super(roomDatabase);
    }
}
