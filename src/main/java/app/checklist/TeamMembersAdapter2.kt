package app.checklist

import app.items.AddToTeamAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.cylara.ui.adapters.TeamRowDiffCallback
import ru.cylara.ui.adapters.showTeamDelegate
import ru.cylara.ui.adapters.teamMemberDelegate

/**
 * The team row of the create-project screen: the same rows as the project details screen's
 * (ProjectDetailsTeamAdapter), with that screen's callback names.
 */
class TeamMembersAdapter2(callback: AdapterCallback) : AsyncListDifferDelegationAdapter<Any>(
    TeamRowDiffCallback,
    teamMemberDelegate(),
    AddToTeamAdapterDelegate(callback::onAddMembers),
    showTeamDelegate(callback::onEditTeam)
) {

    /** "Add to the team" and "and N more" (the team screen) tapped. */
    interface AdapterCallback {
        fun onAddMembers()
        fun onEditTeam()
    }

    /** Shows [items] (members, then the add or "and N more" item). */
    fun submitList(items: List<Any>) = setItems(items)
}
