/*
 * Supplies the INSERT OR REPLACE statement for Users and binds a User's six fields to its
 * placeholders, in column order.
 */
package app.database;

import app.model.User;

public final class UserInserter extends androidx.room.EntityInsertionAdapter {

   public UserInserter(androidx.room.RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR REPLACE means a row that conflicts on a unique key is overwritten instead of making the
      // insert fail.
      return "INSERT OR REPLACE INTO `Users` (`userId`,`enabled`,`name`,`account`,`email`,`photoUrl`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement _stmt, Object _entity) {
      // Any entity that is not a User throws ClassCastException, which aborts the insert.
      User _object = (User)_entity;
      _stmt.bindLong(1, _object.userId);
      // enabled is stored as 1 or 0, and UserDao reads any nonzero value back as true.
      _stmt.bindLong(2, (long)(_object.enabled ? 1 : 0));
      String name = _object.name;
      // Null text fields are bound as SQL NULL explicitly. Each index matches the column list,
      // counting from 1.
      if (name == null) {
         _stmt.bindNull(3);
      } else {
         _stmt.bindString(3, name);
      }

      String account = _object.account;
      if (account == null) {
         _stmt.bindNull(4);
      } else {
         _stmt.bindString(4, account);
      }

      String email = _object.email;
      if (email == null) {
         _stmt.bindNull(5);
      } else {
         _stmt.bindString(5, email);
      }

      String photoUrl = _object.photoUrl;
      if (photoUrl == null) {
         _stmt.bindNull(6);
      } else {
         _stmt.bindString(6, photoUrl);
      }

   }
}
