package app.ui.items

import app.project.model.UserDto

/** A team user as the project screens list him. */
fun UserDto.toUiUser(): TeamMemberItem = TeamMemberItem(userId, name, photoUrl)
