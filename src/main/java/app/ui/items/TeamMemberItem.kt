/*
 * List row model for a team member, holding a numeric user id, a display name and a photo URL.
 */
package app.ui.items

import androidx.annotation.LayoutRes
import app.views.ListItem
import ru.cylara.R

class TeamMemberItem(
    val userId: Int,
    val name: String,
    val photoUrl: String,
) : ListItem {

    @LayoutRes
    val layoutId = R.layout.item_team_member

    override val layoutRes get() = layoutId
}
