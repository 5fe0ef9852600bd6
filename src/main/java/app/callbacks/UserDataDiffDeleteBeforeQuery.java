/*
 * Supplies the shared DELETE that removes UserDataDiffs rows whose timestamp is strictly below its
 * single bound parameter.
 */
package app.callbacks;

import androidx.room.SharedSQLiteStatement;

public final class UserDataDiffDeleteBeforeQuery extends SharedSQLiteStatement {
  public UserDataDiffDeleteBeforeQuery(final androidx.room.RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM UserDataDiffs WHERE timestamp < ? ";
  }
}
