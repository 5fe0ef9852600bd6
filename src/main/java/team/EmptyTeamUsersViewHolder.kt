package team

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row shown when a team has no users (item_empty_users_in_team, nothing to bind). */
class EmptyTeamUsersViewHolder(view: View) : RecyclerView.ViewHolder(view)
