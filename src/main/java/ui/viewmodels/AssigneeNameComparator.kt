/*
 * Orders users by name, delegating to the injected string comparator, for example a
 * case-insensitive one.
 */
package ui.viewmodels

import app.project.model.UserDTO

class AssigneeNameComparator
    (
        private val comparator: Comparator<String>,
    ) : Comparator<UserDTO> {

    override fun compare(user1: UserDTO, user2: UserDTO): Int {
        return comparator.compare(user1.name, user2.name)
    }
}
