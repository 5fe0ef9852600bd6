/*
 * fromBundle converts a Bundle into these arguments by checking each key in turn. projectId,
 * hasTasks, isEditing and isLastColumn are required, and the first one that fails throws
 * IllegalArgumentException. columnId may be absent.
 */
package app.ui.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Аргументы навигации для ProjectBoardAddColumnFragment, восстанавливаемые из [Bundle]
 */
data class ProjectBoardAddColumnFragmentArgs(
    val projectId: String,
    val hasTasks: Boolean,
    val isEditing: Boolean,
    val isLastColumn: Boolean,
    val columnId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProjectBoardAddColumnFragmentArgs {
            // Binds the bundle to this class's loader before any value is read.
            bundle.classLoader = ProjectBoardAddColumnFragmentArgs::class.java.classLoader
            return when {
                // projectId must be present and non-null; either failure stops parsing before any
                // boolean is looked at.
                bundle.containsKey("projectId") -> {
                    bundle.getString("projectId")
                        ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                }
                else -> throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
            }.let { projectId ->
                ProjectBoardAddColumnFragmentArgs(
                    projectId = projectId,
                    hasTasks = when {
                        // getBoolean runs only after containsKey succeeds, so a missing flag
                        // throws instead of silently becoming false. A stored false is returned as
                        // false.
                        bundle.containsKey("hasTasks") -> {
                            bundle.getBoolean("hasTasks")
                        }
                        else -> throw IllegalArgumentException("Required argument \"hasTasks\" is missing and does not have an android:defaultValue")
                    },
                    isEditing = when {
                        bundle.containsKey("isEditing") -> {
                            bundle.getBoolean("isEditing")
                        }
                        else -> throw IllegalArgumentException("Required argument \"isEditing\" is missing and does not have an android:defaultValue")
                    },
                    columnId = when {
                        // columnId is optional: an absent key and a stored null both produce null.
                        bundle.containsKey("columnId") -> {
                            bundle.getString("columnId")
                        }
                        else -> null
                    },
                    isLastColumn = when {
                        // This key is checked last because named arguments are evaluated in
                        // written order. A bundle missing both isEditing and isLastColumn reports
                        // isEditing.
                        bundle.containsKey("isLastColumn") -> {
                            bundle.getBoolean("isLastColumn")
                        }
                        else -> throw IllegalArgumentException("Required argument \"isLastColumn\" is missing and does not have an android:defaultValue")
                    }
                )
            }
        }
    }
}
