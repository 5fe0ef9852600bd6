/*
 * Describes one navigation step from the project table screen to the selectable-item bottom
 * dialog, carrying six caller values and two fixed ones. The navigation controller reads actionId
 * to pick the destination and arguments to get a Bundle of all eight values. equals, hashCode and
 * toString each walk the same eight fields in the same order, so two directions built from equal
 * inputs compare equal and hash alike.
 */
package app.ui.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cylara.R

class ActionProjectTableFragmentToSelectableItemInTaskBottomDialog(
    public val title: String,
    public val projectId: String,
    public val projectStatusId: String,
    public val ownerId: Int,
    public val assigneeId: Int,
    public val taskId: String
) : NavDirections {
  /**
   * Fixed for every instance, like dialogKey, so equality and hashing depend in practice on the
   * six constructor values.
   */
  public val type: String = "assignee"

  public val dialogKey: String = "dialog_request_from_project_key"

  public override val actionId: Int =
      R.id.action_projectTableFragment_to_selectableItemInTaskBottomDialog

  /**
   * Builds a fresh Bundle on every read, keyed by the literal property names; a receiver that
   * looks up any other key gets null for a string or 0 for an int.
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
    if (other !is ActionProjectTableFragmentToSelectableItemInTaskBottomDialog) return false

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
    // Ints are added directly and Int overflow wraps silently; two instances that differ only by 1
    // in ownerId differ in hash by 31^4 = 923521, because four more multiply steps follow.
    result = 31 * result + this.ownerId
    result = 31 * result + this.assigneeId
    result = 31 * result + this.type.hashCode()
    result = 31 * result + this.taskId.hashCode()
    result = 31 * result + this.dialogKey.hashCode()
    return result
  }

  public override fun toString(): String {
    var result = "ActionProjectTableFragmentToSelectableItemInTaskBottomDialog("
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
