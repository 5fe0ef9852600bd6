/*
 * Mirrors the user's settings flow into mutableFiles once userInfo resolves, skipping consecutive
 * equal emissions.
 */
package ui.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

internal suspend fun DashboardViewModel.observeFiles() {
    settingsRepository
        .observe(userInfo.await().userId)
        .flowOn(Dispatchers.Default)
        .distinctUntilChanged()
        .collect { files ->
            mutableFiles.value = files
        }
}
