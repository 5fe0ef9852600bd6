/*
 * Sends a signal to the dashboard fragment's sync channel without suspending.
 */
package ru.cylara.ui.fragments

class DashboardSyncAction(private val fragment: DashboardFragment) : () -> Unit {
  override fun invoke() {
    fragment.syncChannel.trySend(Unit)
  }
}
