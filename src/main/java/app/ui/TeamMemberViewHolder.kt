package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.cylara.databinding.ItemTeamMemberBinding

/** A team member's row (item_team_member: photo and name). */
class TeamMemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: ItemTeamMemberBinding = ItemTeamMemberBinding.bind(view)
}
