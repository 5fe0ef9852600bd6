/*
 * Completion handler that returns to the dashboard, keeping it on the stack, and ignores the error
 * argument.
 */
package ru.cylara.ui.fragments

import androidx.navigation.fragment.findNavController
import ru.cylara.R

class SelectOwnerErrorHandler(private val fragment: SelectOwnerFragment) : (Throwable?) -> Unit {
  override fun invoke(error: Throwable?) {
    fragment.findNavController().popBackStack(R.id.dashboardFragment, false)
  }
}
