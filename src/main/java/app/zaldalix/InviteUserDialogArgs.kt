/*
 * Holds the one navigation argument of the invite-user dialog and rebuilds it from a Bundle,
 * failing when projectId is absent or null.
 */
package app.zaldalix

import android.os.Bundle
import androidx.navigation.NavArgs

data class InviteUserDialogArgs(

    val projectId: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): InviteUserDialogArgs {

            val projectId: String

            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = InviteUserDialogArgs::class.java.classLoader

            // A missing key and a present key holding null throw IllegalArgumentException with
            // different messages.
            return if (bundle.containsKey("projectId")) {

                projectId =
                    bundle.getString("projectId")
                        ?: throw IllegalArgumentException(
                            "Argument \"projectId\" is marked as non-null " +
                                    "but was passed a null value."
                        )

                InviteUserDialogArgs(projectId)

            } else {

                throw IllegalArgumentException(
                    "Required argument \"projectId\" is missing " +
                            "and does not have an android:defaultValue"
                )
            }
        }
    }
}
