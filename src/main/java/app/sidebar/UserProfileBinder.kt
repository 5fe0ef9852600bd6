/*
 * Fills the sidebar header with the user's name and loads the user's photo into the photo view.
 */
package app.sidebar

import app.images.loadImage
import account.model.UserInfo

class UserProfileBinder(
    private val sidebar: SidebarController,
) : (UserInfo) -> Unit {

    override fun invoke(info: UserInfo) {
        sidebar.userName.value.text = info.name
        loadImage(sidebar.userPhoto.value, info.photoUrl)
    }
}
