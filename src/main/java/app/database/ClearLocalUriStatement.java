package app.database;

public final class ClearLocalUriStatement extends i1.t_2 {
    public ClearLocalUriStatement(i1.n roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // Touches only localUri, on the row whose fileId matches the bound value.
        return "\n        UPDATE ProjectTaskFile\n        SET localUri = NULL\n        WHERE fileId = ?\n    ";
    }
}
