/*
 * Holds typed navigation arguments, a required projectId and an optional isCreatedMode flag, and
 * rebuilds them from a Bundle. fromBundle throws IllegalArgumentException when projectId is
 * missing or null, and falls back to false when isCreatedMode is absent. equals, hashCode and
 * toString cover both fields.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

class SelectUsersFragmentArgs(
    public val projectId: String,
    public val isCreatedMode: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectUsersFragmentArgs) return false
        if (projectId != other.projectId) return false
        if (isCreatedMode != other.isCreatedMode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = projectId.hashCode()
        // The flag adds 1 or 0, so for a projectId with hash h the two modes hash to h*31+1 and
        // h*31, which differ by exactly 1.
        result = 31 * result + if (isCreatedMode) 1 else 0
        return result
    }

    override fun toString(): String {
        return "SelectUsersFragmentArgs(projectId=$projectId, isCreatedMode=$isCreatedMode)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SelectUsersFragmentArgs {
            // Sets this class's loader on the bundle before any read, so unparcelling its contents
            // uses the app's loader.
            bundle.setClassLoader(SelectUsersFragmentArgs::class.java.classLoader)
            val __projectId : String?
            if (bundle.containsKey("projectId")) {
                __projectId = bundle.getString("projectId")
                // A present key holding null is rejected just like a missing one, because
                // projectId cannot be null.
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            val __isCreatedMode : Boolean
            // The containsKey check makes the default explicit; getBoolean would also return false
            // for a missing key.
            if (bundle.containsKey("isCreatedMode")) {
                __isCreatedMode = bundle.getBoolean("isCreatedMode")
            } else {
                __isCreatedMode = false
            }
            return SelectUsersFragmentArgs(__projectId, __isCreatedMode)
        }
    }
}
