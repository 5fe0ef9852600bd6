/*
 * Carries the eight navigation arguments of the selectable-item bottom dialog and rebuilds them
 * from a Bundle. fromBundle checks keys in a fixed order (title, projectId, projectStatusId,
 * ownerId, assigneeId, type, taskId, dialogKey), and each check nests the next, so the first
 * failing key decides the exception. Every argument is required: a missing key or a null string
 * value throws IllegalArgumentException, and the data class is built only once all eight are read.
 */
package app.zaldalix

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectableItemInTaskBottomDialogArgs(
    val title: String,
    val projectId: String,
    val projectStatusId: String,
    val ownerId: Int,
    val assigneeId: Int,
    val type: String,
    val taskId: String,
    val dialogKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectableItemInTaskBottomDialogArgs {
            bundle.classLoader = SelectableItemInTaskBottomDialogArgs::class.java.classLoader
            // For example, a bundle holding every key except taskId passes seven checks and throws
            // the taskId missing message, even if dialogKey is also absent, because dialogKey is
            // checked only after taskId.
            return if (bundle.containsKey("title")) {
                // A title key that is present but mapped to null fails here with the null-value
                // message rather than the missing-key one.
                val title = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                // Each later string argument repeats the same two checks: first present, then
                // non-null.
                if (bundle.containsKey("projectId")) {
                    val projectId = bundle.getString("projectId")
                        ?: throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("projectStatusId")) {
                        val projectStatusId = bundle.getString("projectStatusId")
                            ?: throw IllegalArgumentException("Argument \"projectStatusId\" is marked as non-null but was passed a null value.")
                        if (bundle.containsKey("ownerId")) {
                            // ownerId and assigneeId are read with getInt, which returns a
                            // primitive, so only their presence is checked and there is no null
                            // test.
                            val ownerId = bundle.getInt("ownerId")
                            if (bundle.containsKey("assigneeId")) {
                                val assigneeId = bundle.getInt("assigneeId")
                                if (bundle.containsKey("type")) {
                                    val type = bundle.getString("type")
                                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                                    if (bundle.containsKey("taskId")) {
                                        val taskId = bundle.getString("taskId")
                                            ?: throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.")
                                        if (bundle.containsKey("dialogKey")) {
                                            val dialogKey = bundle.getString("dialogKey")
                                                ?: throw IllegalArgumentException("Argument \"dialogKey\" is marked as non-null but was passed a null value.")
                                            // Arguments are passed in constructor order, with the
                                            // two Ints between projectStatusId and type.
                                            SelectableItemInTaskBottomDialogArgs(
                                                title, projectId,
                                                projectStatusId, ownerId, assigneeId,
                                                type, taskId, dialogKey
                                            )
                                        } else {
                                            // Each else branch reports the key whose containsKey
                                            // check failed, because none of the eight arguments
                                            // has a default to fall back on.
                                            throw IllegalArgumentException("Required argument \"dialogKey\" is missing and does not have an android:defaultValue")
                                        }
                                    } else {
                                        throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
                                    }
                                } else {
                                    throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
                                }
                            } else {
                                throw IllegalArgumentException("Required argument \"assigneeId\" is missing and does not have an android:defaultValue")
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"ownerId\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"projectStatusId\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
