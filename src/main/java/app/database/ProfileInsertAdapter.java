package app.database;

import app.model.ProfileEntity;

/**
 * Binds a ProfileEntity to the INSERT OR REPLACE below. A conflicting row is replaced, not
 * rejected.
 */
public final class ProfileInsertAdapter extends i1.e_2 {
    public ProfileInsertAdapter(i1.n roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `Profile` (`userId`,`account`,`email`,`name`,`photoUrl`,`enabled`,`isReceiveMail`,`isReceivePush`,`uiLang`,`uiTimeZone`,`uiTimeZoneOffset`,`uiFirstWeekDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(m1.f_2 statement, Object item) {
        ProfileEntity profileEntity = (ProfileEntity) item;
        // Indexes are 1-based and must follow the column list in b(), from 1 userId through 12
        // uiFirstWeekDay. D takes the index first, while J takes the value first.
        statement.D(1, (long) profileEntity.userId);
        String account = profileEntity.account;
        if (account == null) {
            statement.d0(2);
        } else {
            statement.J(account, 2);
        }
        String email = profileEntity.email;
        if (email == null) {
            statement.d0(3);
        } else {
            statement.J(email, 3);
        }
        String name = profileEntity.name;
        if (name == null) {
            statement.d0(4);
        } else {
            statement.J(name, 4);
        }
        String photoUrl = profileEntity.photoUrl;
        if (photoUrl == null) {
            statement.d0(5);
        } else {
            statement.J(photoUrl, 5);
        }
        // All three flags store true as 1 and false as 0. The negated form used for enabled and
        // isReceiveMail gives the same mapping.
        statement.D(6, (long) (!profileEntity.enabled ? 0 : 1));
        statement.D(7, (long) (!profileEntity.isReceiveMail ? 0 : 1));
        statement.D(8, (long) (profileEntity.isReceivePush ? 1 : 0));
        String uiLang = profileEntity.uiLang;
        if (uiLang == null) {
            statement.d0(9);
        } else {
            statement.J(uiLang, 9);
        }
        String uiTimeZone = profileEntity.uiTimeZone;
        if (uiTimeZone == null) {
            statement.d0(10);
        } else {
            statement.J(uiTimeZone, 10);
        }
        statement.D(11, (long) profileEntity.uiTimeZoneOffset);
        statement.D(12, (long) profileEntity.uiFirstWeekDay);
    }
}
