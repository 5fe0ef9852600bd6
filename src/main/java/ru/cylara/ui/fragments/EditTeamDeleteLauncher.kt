/*
 * Deletes one user from the fragment's project in a lifecycle-bound coroutine, then returns to the
 * dashboard however that coroutine ends.
 */
package ru.cylara.ui.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class EditTeamDeleteLauncher(private val fragment: EditTeamFragment, private val userId: Int) : () -> Unit {
  override fun invoke() {
    fragment.lifecycleScope.launch {
      fragment.analytics.logEvent("Delete User", null)
      fragment.viewModel.deleteUser(fragment.navArgs.projectId, userId)
    }.invokeOnCompletion(EditTeamErrorHandler(fragment))
  }
}
