/*
 * Navigation arguments carrying a task id, rebuilt from a Bundle by fromBundle, which requires the
 * taskId key to exist with a non-null string and throws IllegalArgumentException otherwise.
 */
package app.zaldalix

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddLinkDialogArgs(
    val taskId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddLinkDialogArgs {
            // Points the bundle at this class's loader before any value is read out of it.
            bundle.classLoader = AddLinkDialogArgs::class.java.classLoader
            return if (bundle.containsKey("taskId")) {
                val taskId: String?
                taskId = bundle.getString("taskId")
                if (taskId == null) {
                    throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.")
                }
                AddLinkDialogArgs(taskId)
            } else {
                throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
