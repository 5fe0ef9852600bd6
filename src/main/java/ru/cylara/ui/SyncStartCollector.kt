/*
 * Ignores each emitted value and, for every emission, navigates MainActivity's nav controller to
 * the sync start URI.
 */
package ru.cylara.ui

import androidx.core.net.toUri
import kotlinx.coroutines.flow.FlowCollector

class SyncStartCollector<T>(
    private val activity: MainActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        activity.navController.navigate(
            "example-app://sync/start".toUri()
        )
    }
}
