/*
 * fromBundle turns a Bundle into this immutable args value, failing fast on a bad taskId and
 * accepting an absent from.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Аргументы навигации для EditTaskFragment, восстанавливаемые из [Bundle]
 */
data class EditTaskFragmentArgs(val taskId: String, val from: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditTaskFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = EditTaskFragmentArgs::class.java.classLoader
            return when {
                // A missing taskId key and a key mapped to null both throw
                // IllegalArgumentException, each with its own message.
                bundle.containsKey("taskId") -> {
                    bundle.getString("taskId")
                        ?: throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.")
                }
                else -> throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
            }.let { taskId ->
                EditTaskFragmentArgs(
                    taskId = taskId,
                    from = when {
                        // from becomes null both when the key is absent and when it was stored as
                        // null.
                        bundle.containsKey("from") -> {
                            bundle.getString("from")
                        }
                        else -> null
                    }
                )
            }
        }
    }

}
