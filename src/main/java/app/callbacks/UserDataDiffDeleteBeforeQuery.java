package app.callbacks;

import i1.t_2;

public final class UserDataDiffDeleteBeforeQuery extends t_2 {
  public UserDataDiffDeleteBeforeQuery(final i1.n db) {
    super(db);
  }

  @Override
  public final String b() {
    // Strict less-than: rows stamped exactly at the cutoff are kept.
    return "DELETE FROM UserDataDiffs WHERE timestamp < ? ";
  }
}
