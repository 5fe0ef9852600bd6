/*
 * Describes the navigation step from the project tracker screen to the same selectable-item bottom
 * dialog, with the same eight values as the table version but its own action id. The Bundle from
 * arguments carries every value under its property name, and equals, hashCode and toString all
 * cover the same eight fields in one fixed order, so directions with equal inputs behave as one
 * value.
 */
package app.ui.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class ActionProjectTrackerFragmentToSelectableItemInTaskBottomDialog(
    public val title: String,
    public val projectId: String,
    public val projectStatusId: String,
    public val ownerId: Int,
    public val assigneeId: Int,
    public val taskId: String
) : NavDirections {
  /**
   * Constant "assignee" for each instance, as is dialogKey, so neither ever separates two
   * directions in equals or hashCode.
   */
  public val type: String = "assignee"

  public val dialogKey: String = "dialog_request_from_project_key"

  public override val actionId: Int =
      R.id.action_projectTrackerFragment_to_selectableItemInTaskBottomDialog

  /**
   * Each read allocates a new Bundle, so changes made to a returned Bundle never flow back into
   * this object or into later reads.
   */
  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("projectId", this.projectId)
      result.putString("projectStatusId", this.projectStatusId)
      result.putInt("ownerId", this.ownerId)
      result.putInt("assigneeId", this.assigneeId)
      result.putString("type", this.type)
      result.putString("taskId", this.taskId)
      result.putString("dialogKey", this.dialogKey)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProjectTrackerFragmentToSelectableItemInTaskBottomDialog) return false

    if (this.title != other.title) return false
    if (this.projectId != other.projectId) return false
    if (this.projectStatusId != other.projectStatusId) return false
    if (this.ownerId != other.ownerId) return false
    if (this.assigneeId != other.assigneeId) return false
    if (this.type != other.type) return false
    if (this.taskId != other.taskId) return false
    if (this.dialogKey != other.dialogKey) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = this.title.hashCode()
    result = 31 * result + this.projectId.hashCode()
    result = 31 * result + this.projectStatusId.hashCode()
    result = 31 * result + this.ownerId
    // Example: two directions that differ only by 1 in assigneeId get hashes 31^3 = 29791 apart,
    // since three multiply steps follow; larger sums wrap around Int range without error.
    result = 31 * result + this.assigneeId
    result = 31 * result + this.type.hashCode()
    result = 31 * result + this.taskId.hashCode()
    result = 31 * result + this.dialogKey.hashCode()
    return result
  }

  public override fun toString(): String {
    var result = "ActionProjectTrackerFragmentToSelectableItemInTaskBottomDialog("
    result += "title=${this.title}"
    result += ", projectId=${this.projectId}"
    result += ", projectStatusId=${this.projectStatusId}"
    result += ", ownerId=${this.ownerId}"
    result += ", assigneeId=${this.assigneeId}"
    result += ", type=${this.type}"
    result += ", taskId=${this.taskId}"
    result += ", dialogKey=${this.dialogKey}"
    result += ")"
    return result
  }
}
