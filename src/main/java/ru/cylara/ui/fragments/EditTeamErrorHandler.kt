/*
 * Completion handler that pops back to the dashboard, keeping it on the stack, whether or not an
 * error occurred.
 */
package ru.cylara.ui.fragments

import androidx.navigation.fragment.findNavController
import ru.cylara.R

class EditTeamErrorHandler(private val fragment: EditTeamFragment) : (Throwable?) -> Unit {
  override fun invoke(error: Throwable?) {
    fragment.findNavController().popBackStack(R.id.dashboardFragment, false)
  }
}
