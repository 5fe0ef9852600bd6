/*
 * Reads the edit-team screen's navigation arguments from a Bundle. projectId must be present and
 * non-null, and isCreatedMode falls back to false when its key is absent.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditTeamFragmentArgs(
    val projectId: String,
    val isCreatedMode: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditTeamFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = EditTeamFragmentArgs::class.java.classLoader
            val __projectId : String?
            if (bundle.containsKey("projectId")) {
                __projectId = bundle.getString("projectId")
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            val __isCreatedMode : Boolean
            // Only an absent key gives false; when the key is present, its value is read with
            // getBoolean.
            if (bundle.containsKey("isCreatedMode")) {
                __isCreatedMode = bundle.getBoolean("isCreatedMode")
            } else {
                __isCreatedMode = false
            }
            return EditTeamFragmentArgs(__projectId, __isCreatedMode)
        }
    }
}
