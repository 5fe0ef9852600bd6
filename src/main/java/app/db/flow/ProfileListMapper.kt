/*
 * Converts a list of profile entities to a UserInfo list of the same size and order.
 */
package app.db.flow

import account.model.UserInfo
import app.model.ProfileEntity
import app.util2.CommonUtils

object ProfileListMapper : (List<ProfileEntity>) -> List<UserInfo> {
    override fun invoke(profiles: List<ProfileEntity>): List<UserInfo> {
        val result = ArrayList<UserInfo>(profiles.size)
        for (profile in profiles) {
            // There is no fallback here: a null conversion throws NullPointerException.
            result.add(CommonUtils.toUserInfo(profile)!!)
        }
        return result
    }
}
