package tracker

import app.ui.navigation.ActionProjectTrackerFragmentToSelectableItemInTaskBottomDialog

/**
 * The tracker's way to the assignee choice: the dialog's action with the tracker's names.
 */
fun SelectUserArgs(
    dialogTitle: String,
    projectId: String,
    projectStatusId: String,
    currentUserId: Int,
    teamId: Int,
    taskId: String
) = ActionProjectTrackerFragmentToSelectableItemInTaskBottomDialog(dialogTitle, projectId, projectStatusId, currentUserId, teamId, taskId)
