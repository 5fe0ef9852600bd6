/*
 * Group header row for a project, whose divider padding doubles as its Indentable indent. The
 * secondary constructor supplies a default padding of 16 dp converted to pixels. equals and
 * hashCode cover all three values, and toString prints them.
 */
package app.ui.items

import util.dpToPxFloat as dpToFloatPx
import app.views.ListItem
import decoration.Indentable
import ru.cylara.R

class TasksHeaderItem(
    val projectId: String,
    val projectName: String,
    val dividerPadding: Float,
) : ListItem, Indentable {

    /**
     * When no padding is given, passes 16 through dpToFloatPx (util.dpToPxFloat) once, at
     * construction time.
     */
    constructor(projectId: String, projectName: String): this(
        projectId, projectName, dpToFloatPx(16)
    )

    override val layoutRes: Int get() = R.layout.item_group_header_task

    /**
     * Reads the same value as dividerPadding, so the indent and the divider padding cannot drift
     * apart.
     */
    override val indent: Float get() = dividerPadding

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TasksHeaderItem) return false

        if (projectId != other.projectId) return false
        if (projectName != other.projectName) return false
        // Float.compareTo is used instead of !=, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode below.
        if (dividerPadding.compareTo(other.dividerPadding) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = projectId.hashCode()
        result = 31 * result + projectName.hashCode()
        result = 31 * result + dividerPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "TasksHeaderItem(projectId=$projectId, projectName=$projectName, dividerPadding=$dividerPadding)"
    }
}
