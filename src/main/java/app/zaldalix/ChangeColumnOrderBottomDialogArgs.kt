/*
 * Builds the column-order dialog's navigation arguments from a Bundle, where projectId and
 * currentSortIndex are required and columnId is optional. Values are read in a different order
 * than the constructor takes them but are passed positionally in constructor order, so reordering
 * either side must keep the two in step.
 */
package app.zaldalix

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for ChangeColumnOrderBottomDialog.
 */
data class ChangeColumnOrderBottomDialogArgs(
    val projectId: String,
    val currentSortIndex: Int,
    val columnId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeColumnOrderBottomDialogArgs {
            bundle.classLoader = ChangeColumnOrderBottomDialogArgs::class.java.classLoader
            val __projectId : String?
            if (bundle.containsKey("projectId")) {
                __projectId = bundle.getString("projectId")
                // A key that is present but holds null is rejected, unlike columnId.
                if (__projectId == null) {
                    throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }
            val __columnId : String?
            if (bundle.containsKey("columnId")) {
                __columnId = bundle.getString("columnId")
            } else {
                // An absent columnId and a stored null both end as null.
                __columnId = null
            }
            val __currentSortIndex : Int
            if (bundle.containsKey("currentSortIndex")) {
                // getInt gives 0 for a value stored under another type, so only the key's presence
                // is checked.
                __currentSortIndex = bundle.getInt("currentSortIndex")
            } else {
                throw IllegalArgumentException("Required argument \"currentSortIndex\" is missing and does not have an android:defaultValue")
            }
            return ChangeColumnOrderBottomDialogArgs(
                __projectId,
                __currentSortIndex,
                __columnId
            )
        }
    }
}
