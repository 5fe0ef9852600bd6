/*
 * Navigation directions for one resource-defined action, passing the required projectId string as
 * its only argument.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class ActionProjectToAboutProject(
  val projectId: String
) : NavDirections {
  override val actionId: Int = R.id.action_projectFragment_to_aboutProject

  override val arguments: Bundle
    @Suppress("CanBeVal", "DEPRECATION")
    get() {
      // Each read of arguments builds and returns a separate Bundle holding projectId.
      val result = Bundle()
      result.putString("projectId", this.projectId)
      return result
    }

  override fun toString(): String =
    "ActionProjectFragmentToAboutProject(projectId=$projectId)"
}
