package app.callbacks;

import model.UserDataDiff;

/**
 * Binds a UserDataDiff to the 10 placeholders in the column order of the SQL.
 */
public final class UserDataDiffInsertAdapter extends i1.e_2 {
  public UserDataDiffInsertAdapter(final i1.n db) {
    super(db, 1);
  }

  @Override
  public final String b() {
    return "INSERT OR ABORT INTO `UserDataDiffs` (`uuid`,`timestamp`,`action`,`userId`,`name`,`photoUrl`,`uiTimeZone`,`uiTimeZoneOffset`,`uiFirstWeekDay`,`uiLang`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void d(final m1.f_2 statement, final Object item) {
    final UserDataDiff entity = (UserDataDiff) item;
    if (entity.uuid == null) {
      statement.d0(1);
    } else {
      statement.J(entity.uuid, 1);
    }
    statement.D(2, entity.timestamp);
    if (entity.action == null) {
      statement.d0(3);
    } else {
      statement.J(entity.action, 3);
    }
    // userId is always bound as a number, so this adapter never writes that column as NULL.
    statement.D(4, entity.userId);
    if (entity.name == null) {
      statement.d0(5);
    } else {
      statement.J(entity.name, 5);
    }
    if (entity.photoUrl == null) {
      statement.d0(6);
    } else {
      statement.J(entity.photoUrl, 6);
    }
    if (entity.uiTimeZone == null) {
      statement.d0(7);
    } else {
      statement.J(entity.uiTimeZone, 7);
    }
    // A null offset or first week day is written as NULL, which getItems reads back as null.
    if (entity.uiTimeZoneOffset == null) {
      statement.d0(8);
    } else {
      statement.D(8, entity.uiTimeZoneOffset);
    }
    if (entity.uiFirstWeekDay == null) {
      statement.d0(9);
    } else {
      statement.D(9, entity.uiFirstWeekDay);
    }
    if (entity.uiLang == null) {
      statement.d0(10);
    } else {
      statement.J(entity.uiLang, 10);
    }
  }
}
