package app.database;

import app.model.User;

/**
 * Writes one User into Users. A row conflicting on a unique key is replaced rather than rejected.
 */
public final class UserInserter extends i1.e_2 {

   public UserInserter(i1.n database) {
      super(database, 1);
   }

   @Override
   public final String b() {
      return "INSERT OR REPLACE INTO `Users` (`userId`,`enabled`,`name`,`account`,`email`,`photoUrl`) VALUES (?,?,?,?,?,?)";
   }

   @Override
   public final void d(m1.f_2 _stmt, Object _entity) {
      User _object = (User)_entity;
      // Bind indexes 1 to 6 follow the column list order in b().
      _stmt.D(1, _object.userId);
      // enabled is stored as 1 or 0.
      _stmt.D(2, (long)(_object.enabled ? 1 : 0));
      String name = _object.name;
      // Null strings take the d0 path, so J is never handed null.
      if (name == null) {
         _stmt.d0(3);
      } else {
         _stmt.J(name, 3);
      }

      String account = _object.account;
      if (account == null) {
         _stmt.d0(4);
      } else {
         _stmt.J(account, 4);
      }

      String email = _object.email;
      if (email == null) {
         _stmt.d0(5);
      } else {
         _stmt.J(email, 5);
      }

      String photoUrl = _object.photoUrl;
      if (photoUrl == null) {
         _stmt.d0(6);
      } else {
         _stmt.J(photoUrl, 6);
      }

   }
}
