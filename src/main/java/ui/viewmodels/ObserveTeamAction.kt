/*
 * Builds the selectable-owner list for one project: on each project change it loads the owner,
 * records member ids, and posts members plus owner as name-filtered, name-sorted UserItem rows.
 */
package ui.viewmodels

import app.ui.items.UserItem
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ObserveTeamAction(
    private val viewModel: SelectOwnerViewModel,
    private val teamId: String
) {
        suspend operator fun invoke() {
                // filterNotNull waits until the project exists, and distinctUntilChanged skips
                // emissions equal to the previous project.
                viewModel.ownerRepository.observeProject(teamId).filterNotNull()
                        .distinctUntilChanged()
                        .onEach { p ->
                            viewModel.owner = viewModel.userRepository.getUser(p.ownerId)
                            viewModel.ownerIds = p.members.map { it.userId }
                        }
                        .map { project ->

                            val users = project.members

                            val owner = viewModel.owner
                            // The owner is appended when not a member: with members Ann and Bob,
                            // owner Cid and ownerTitle "b", people is Ann, Bob, Cid and only Bob
                            // passes the filter, unchecked.
                            val people = if (users.contains(owner)) users else users + owner
                            val filtered = people.filter { u -> u.name.contains(viewModel.ownerTitle, ignoreCase = true) }
                            filtered
                                    .sortedWith { p1, p2 -> compareValues(p1.name, p2.name) }
                                    .map {
                                        // The checked flag marks the entry whose userId matches the
                                        // owner's.
                                        UserItem(
                                                it.userId,
                                                it.name,
                                                it.photoUrl,
                                                it.userId == owner.userId,
                                                it.enabled
                                        )
                                    }
                        }
                        .flowOn(Dispatchers.IO)
                        .collect { viewModel.ownerLiveData.value = it }
        }
}
