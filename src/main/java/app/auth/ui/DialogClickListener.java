/*
 * Routes a view click to one of many screen actions: the int given at construction selects a case
 * in onClick, and the Object given with it is cast to the type that case expects. Some cases
 * dismiss a dialog, some send a fragment result, some call s() on the nav controller found by
 * SharedHelpers, and the rest forward to a callback or view model. Only the constructor pairs an
 * id with a target type, so a target of the wrong type makes the cast throw ClassCastException
 * when the view is clicked. The listener keeps no state beyond its two final fields, so one
 * instance performs the same action on every click.
 */
package app.auth.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.board.ProjectBoardContract;
import app.checklist.TaskDetailsCallback;
import app.deeplink.AndroidUtilsKt;
import app.dialogs.LogoutDialog;
import app.livedata.FragmentResultSender;
import app.results.AddColumnResult;
import app.results.EditTeamResult;
import app.zaldalix.ProjectColumnDeleteDialog;
import app.zaldalix.ProjectDeleteDialog;
import ui.tasks.delegates.TaskEventListener;
import app.ui.SharedHelpers;
import app.ui2.ConfirmationDialog;
import app.ui2.NotificationDialog;
import app.ui2.ViewUtilsKt;

import com.google.android.material.textfield.TextInputEditText;

import initialsync.InitialSyncViewModel;
import initialsync.SyncDataCoroutine;

import kotlinx.coroutines.e0_2;

import ru.cylara.R;
import ru.cylara.auth.impl.ui.dialogs.VerifyEmailDialog;
import ru.cylara.auth.impl.ui.fragments.ConfirmEmailFragment;
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment;
import ru.cylara.sync.impl.ui.fragments.InitialSyncFragment;
import ru.cylara.ui.dialogs.BlockTrackerDialog;
import ru.cylara.ui.dialogs.OpenEmailDialog;
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog;
import ru.cylara.ui.fragments.CreateProjectFragment;
import ru.cylara.ui.fragments.DateSelectionFragment;
import ru.cylara.ui.fragments.EditTeamFragment;
import ru.cylara.ui.fragments.FileViewFragment;
import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment;
import ru.cylara.ui.fragments.ProjectBoardFragment;
import ru.cylara.ui.fragments.ProjectDetailsFragment;
import ru.cylara.ui.fragments.ProjectFragment;

// Shared click listener: actionId picks the action, target is the screen or callback it acts on.
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 20 each have their own case; any other value, negative ones included, falls through
     * to the ProjectFragment default.
     */
    public final int actionId;
    /**
     * Typed as Object because its real type depends on actionId; each case casts it right before
     * use.
     */
    public final Object target;

    public DialogClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                VerifyEmailDialog dialog = (VerifyEmailDialog) target;
                // A SENDTO intent with a bare mailto: URI is wrapped in a chooser titled "Open
                // with:" and started through the dialog's V(). Afterwards, null is passed to e on
                // the view model's events, and s() is called on the nav controller.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                dialog.V().startActivity(Intent.createChooser(intent, "Open with:"));
                dialog.getViewModel().events.e(null);
                SharedHelpers.findNavController(dialog).s();
                break;
            case 1:
                ConfirmEmailFragment fragment = (ConfirmEmailFragment) target;
                // Navigates with a c1.a_2 built from the action id that leads from the check-email
                // screen to the start screen.
                SharedHelpers.findNavController(fragment).q(new c1.a_2(R.id.action_checkEmailFragment_to_startFragment));
                break;
            case 2:
                ConfirmationDialog confirmationDialog = (ConfirmationDialog) target;
                // The confirm callback runs before dismiss() is called, not after.
                confirmationDialog.onConfirm.d();
                confirmationDialog.dismiss();
                break;
            case 3:
                NotificationDialog notificationDialog = (NotificationDialog) target;
                notificationDialog.dismiss();
                break;
            case 4:
                LogoutDialog logoutDialog = (LogoutDialog) target;
                logoutDialog.dismiss();
                break;
            case 5:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) target;
                // r() is called on the nav controller first; the keyboard is then hidden using the
                // repeat-password field taken from the binding.
                SharedHelpers.findNavController(changePasswordFragment).r();

                TextInputEditText textInputEditText = changePasswordFragment.getBinding().repeatPasswordEditText;

                ViewUtilsKt.hideKeyboard(changePasswordFragment.U(), textInputEditText);
                break;
            case 6:
                InitialSyncFragment syncFragment = (InitialSyncFragment) target;
                InitialSyncViewModel viewModel = (InitialSyncViewModel) syncFragment.viewModelDelegate.getValue();
                // The view model comes from the fragment's delegate. SyncDataCoroutine is built
                // from it with a null second argument, then handed to g_2.h together with this
                // scope and the view model's exceptionHandler.
                e0_2 scope = o5.a_2.W(viewModel);
                SyncDataCoroutine syncJob = new SyncDataCoroutine(viewModel, null);
                kotlinx.coroutines.g_2.h(scope, viewModel.exceptionHandler, 0, syncJob, 2);
                break;
            case 7:
                TaskDetailsCallback callback = (TaskDetailsCallback) target;
                // The clicked view is passed on to the callback unchanged.
                callback.onAttachmentClick(v);
                break;
            case 8:
                TaskEventListener eventListener = (TaskEventListener) target;
                eventListener.onTasksChanged();
                break;
            case 9:
                BlockTrackerDialog blockTrackerDialog = (BlockTrackerDialog) target;
                SharedHelpers.findNavController(blockTrackerDialog).s();
                break;
            case 10:
                ProjectColumnDeleteDialog columnDeleteDialog = (ProjectColumnDeleteDialog) target;
                // Same order as case 2: onConfirm runs first, then the dialog is dismissed.
                columnDeleteDialog.onConfirm.d();
                columnDeleteDialog.dismiss();
                break;
            case 11:
                ProjectDeleteDialog projectDeleteDialog = (ProjectDeleteDialog) target;
                projectDeleteDialog.dismiss();
                break;
            case 12:
                OpenEmailDialog openEmailDialog = (OpenEmailDialog) target;
                AndroidUtilsKt.openEmailApp(openEmailDialog);
                SharedHelpers.findNavController(openEmailDialog).s();
                break;
            case 13:
                QuickAddTaskInProjectDialog quickAddTaskInProjectDialog = (QuickAddTaskInProjectDialog) target;
                // Only the calendar flag changes here; the dialog is not dismissed.
                quickAddTaskInProjectDialog.setCalendarVisible(false);
                break;
            case 14:
                CreateProjectFragment createProjectFragment = (CreateProjectFragment) target;
                createProjectFragment.callback.a();
                break;
            case 15:
                DateSelectionFragment dateSelectionFragment = (DateSelectionFragment) target;
                // The year, month and day come straight from the args and are sent with the fixed
                // label "Other Day"; s() is then called on the nav controller.
                dateSelectionFragment.sendDateResult(dateSelectionFragment.getArgs().year, dateSelectionFragment.getArgs().month, dateSelectionFragment.getArgs().day, "Other Day");
                SharedHelpers.findNavController(dateSelectionFragment).s();
                break;
            case 16:
                EditTeamFragment editTeamFragment = (EditTeamFragment) target;
                // The result carries the project id and canEdit flag read from the nav args, with
                // nothing taken from the screen.
                String teamProjectId = editTeamFragment.getNavArgs().projectId;
                boolean canEdit = editTeamFragment.getNavArgs().canEdit;
                FragmentResultSender.send(editTeamFragment, new EditTeamResult(teamProjectId, canEdit));
                break;
            case 17:
                FileViewFragment fileViewFragment = (FileViewFragment) target;
                fileViewFragment.sendFileInfoEvent();
                break;
            case 18:
                ProjectBoardAddColumnFragment boardAddColumnFragment = (ProjectBoardAddColumnFragment) target;

                // The keyboard is hidden before the order is parsed, so it closes even when the
                // text is invalid and no result is sent.
                ViewUtilsKt.hideKeyboard(boardAddColumnFragment.U(), boardAddColumnFragment.getBinding().orderEditText);
                String columnProjectId = boardAddColumnFragment.getArgs().projectId;
                String boardId = boardAddColumnFragment.getArgs().boardId;
                // parseInt throws NumberFormatException on empty or non-numeric text, or on values
                // outside int range; in that case no result is sent.
                int order;
                try {
                    order = Integer.parseInt(boardAddColumnFragment.getBinding().orderEditText.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                // For example, text "3" sends AddColumnResult(3, projectId, boardId), while "" or
                // "abc" sends nothing.
                FragmentResultSender.send(boardAddColumnFragment, new AddColumnResult(order, columnProjectId, boardId));
                break;
            case 19:
                ProjectBoardFragment projectBoardFragment = (ProjectBoardFragment) target;
                // Passes the ShowCompleted singleton into the view model's actions through v().
                projectBoardFragment.getViewModel().actions.v(ProjectBoardContract.Action.ShowCompleted.INSTANCE);
                break;
            case 20:
                ProjectDetailsFragment projectDetailsFragment = (ProjectDetailsFragment) target;
                projectDetailsFragment.teamListener.a();
                break;
            default:
                // Reached for every actionId outside 0 to 20, so the target must then be a
                // ProjectFragment.
                ProjectFragment projectFragment = (ProjectFragment) target;
                SharedHelpers.findNavController(projectFragment).s();
        }
    }
}
