/*
 * Turns a UserDataDiff into one row of UserDataDiffs. Room compiles the text from createQuery once
 * and calls bind for each entity, filling ten placeholders, numbered from 1, in the order of the
 * column list.
 */
package app.callbacks;

import diffs.UserDataDiff;

public final class UserDataDiffInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public UserDataDiffInsertAdapter(final androidx.room.RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint conflict stop the statement and throw.
    return "INSERT OR ABORT INTO `UserDataDiffs` (`uuid`,`timestamp`,`action`,`userId`,`name`,`photoUrl`,`uiTimeZone`,`uiTimeZoneOffset`,`uiFirstWeekDay`,`uiLang`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object item) {
    // The cast assumes only UserDataDiff objects are passed; anything else throws
    // ClassCastException.
    final UserDataDiff entity = (UserDataDiff) item;
    if (entity.uuid == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.uuid);
    }
    statement.bindLong(2, entity.timestamp);
    if (entity.action == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.action);
    }
    // userId is a primitive int, so it always binds a number, widened to long.
    statement.bindLong(4, entity.userId);
    if (entity.name == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.name);
    }
    if (entity.photoUrl == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.photoUrl);
    }
    if (entity.uiTimeZone == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.uiTimeZone);
    }
    // uiTimeZoneOffset and uiFirstWeekDay are unboxed only after the null check; null binds SQL
    // NULL.
    if (entity.uiTimeZoneOffset == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, entity.uiTimeZoneOffset);
    }
    if (entity.uiFirstWeekDay == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, entity.uiFirstWeekDay);
    }
    if (entity.uiLang == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.uiLang);
    }
  }
}
