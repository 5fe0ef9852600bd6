/*
 * Re-enables the project's delete button after a 500 ms pause; if the calling coroutine is
 * cancelled during the pause, the button stays as it was.
 */
package app.ui.navigation

import ru.cylara.databinding.FragmentProjectDetailsBinding
import kotlinx.coroutines.delay

class ProjectDetailsEnableDelayLambda(
  private val binding: FragmentProjectDetailsBinding
) {
  suspend operator fun invoke() {
    delay(timeMillis = 500L)
    binding.deleteProject.isEnabled = true
  }
}
