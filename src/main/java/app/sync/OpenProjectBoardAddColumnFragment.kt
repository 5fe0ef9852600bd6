/*
 * Describes navigation to the board column form, passing the project id, three flags about the
 * board state and an optional column id.
 */
package app.sync

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

data class OpenProjectBoardAddColumnFragment(
    val projectId: String,
    val hasTasks: Boolean,
    val isEditing: Boolean,
    val isLastColumn: Boolean,
    val columnId: String?
) : NavDirections {
    override val actionId: Int get() = R.id.open_projectBoardAddColumnFragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("projectId", projectId)
        putBoolean("hasTasks", hasTasks)
        putBoolean("isEditing", isEditing)
        // A null columnId is still stored under its key.
        putString("columnId", columnId)
        putBoolean("isLastColumn", isLastColumn)
    }
}
