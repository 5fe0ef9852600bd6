/*
 * Immutable account profile and interface preferences for one user; copy() yields changed
 * versions, as the time zone sync does.
 */
package account.model

data class UserInfo(
    val userId: Int,
    val account: String,
    val email: String,
    val name: String,
    val photoUrl: String,
    val enabled: Boolean,
    val isReceiveMail: Boolean,
    val isReceivePush: Boolean,
    val uiLang: String,
    val uiTimeZone: String,
    val uiTimeZoneOffset: Int,
    val uiFirstWeekDay: Int
)
