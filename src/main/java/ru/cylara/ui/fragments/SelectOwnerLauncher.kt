package ru.cylara.ui.fragments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Confirmed owner change of a user who leaves the project by it: the owner changes and the
 * project is removed from this device.
 */
class SelectOwnerLauncher(
    private val fragment: SelectOwnerFragment,
    private val ownerId: Int,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.changeOwnerAndRemoveProject(ownerId)
        }
    }
}
