/*
 * Asks the project fragment to sync by offering Unit to its sync channel without suspending.
 */
package app.ui.navigation

import ru.cylara.ui.fragments.ProjectFragment

class ProjectSyncTriggerAction(
  private val fragment: ProjectFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.syncChannel.trySend(Unit)
  }
}
