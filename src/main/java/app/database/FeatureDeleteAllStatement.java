package app.database;

public final class FeatureDeleteAllStatement extends i1.t_2 {
    public FeatureDeleteAllStatement(i1.n roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Removes every feature row; nothing is bound before it runs.
        return "DELETE FROM features";
    }
}
