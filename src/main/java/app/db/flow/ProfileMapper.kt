/*
 * Converts one profile entity to UserInfo, substituting a placeholder with userId -1 when the
 * converter returns null.
 */
package app.db.flow

import account.model.UserInfo
import app.model.ProfileEntity
import app.util2.CommonUtils

object ProfileMapper : (ProfileEntity) -> UserInfo {
    override fun invoke(profile: ProfileEntity): UserInfo {
        return CommonUtils.toUserInfo(profile)
            ?: UserInfo(-1, "", "", "", "", false, false, false, "", "", 0, 1)
    }
}
