/*
 * Shared zero-argument callback that does nothing when invoked.
 */
package ru.cylara.ui.fragments

object NoOpAction : () -> Unit {
  override fun invoke() {
  }
}
