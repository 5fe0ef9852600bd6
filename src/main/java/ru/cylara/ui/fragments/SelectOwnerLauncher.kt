/*
 * Changes the project owner and removes the project in a coroutine, then pops back to the
 * dashboard however the coroutine ends.
 */
package ru.cylara.ui.fragments

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SelectOwnerLauncher(private val fragment: SelectOwnerFragment, private val ownerId: Int) : () -> Unit {
  override fun invoke() {
    fragment.lifecycleScope.launch {
      fragment.viewModel.changeOwnerAndRemoveProject(ownerId)
    }.invokeOnCompletion(SelectOwnerErrorHandler(fragment))
  }
}
