/*
 * Reloads the members for the owner's pending description, keeps those whose name contains the
 * query ignoring case, and publishes them as deletable items.
 */
package ui.viewmodels

import app.ui.items.DeletableTeamMemberItem

class FilterTeamsJob(
    private val owner: EditTeamViewModel,
    private val query: String
) {
    suspend fun run() {
        val members = owner.teamRepository.getMembers(owner.pendingDescription).members
        val filtered = members.filter { it.name.contains(query, ignoreCase = true) }.map {
            DeletableTeamMemberItem(it.userId, it.name, it.photoUrl)
        }
        owner.mutableMembers.value = filtered
    }
}
