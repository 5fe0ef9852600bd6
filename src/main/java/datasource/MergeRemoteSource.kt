/*
 * One suspending call, mergeAccounts, which takes two UserInfo values and returns nothing.
 */
package datasource

import account.model.UserInfo

interface MergeRemoteSource {
    suspend fun mergeAccounts(email: UserInfo, body: UserInfo)
}
