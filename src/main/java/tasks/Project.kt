/*
 * Holds a project's identity, owner, members, default view, archive flag and color.
 */
package tasks

import app.ui.items.TeamMemberItem
import app.views.ListItem

class Project(
    val projectId: String,
    val name: String,
    val description: String,
    val owner: TeamMemberItem,
    val members: List<ListItem>,
    val defaultView: String,
    val isArchived: Boolean,
    val color: SwatchColor
)
