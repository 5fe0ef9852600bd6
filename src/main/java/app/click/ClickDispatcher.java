/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs an integer
 * action id with a target object. onClick switches on that id, casts the target to the type the
 * branch expects, and runs that screen's action. The pairing is fixed at construction, so the
 * creator must pass a target whose runtime type matches the id, or the cast throws
 * ClassCastException on the first click. Ids 0 through 28 have their own branches, and any other
 * value, including negatives, falls to the default branch, which treats the target as a
 * ProjectTrackerFragment.
 */
package app.click;

import ac.l_2;

import app.tasks.ui.h0_2;

import app.ui2.ErrorDialog;
import app.ui2.NotificationDialog;

import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.Toolbar;

import app.ui.k_2;

import app.ui.bindings.TasksScreenBinding;

import c1.c0_2;

import app.checklist.TaskDetailsCallback;

import app.dialogs.ProfileDeletionDialog;
import app.dialogs.SetPasswordSuccessDialog;

import app.livedata.FragmentResultSender;
import livedata.HostCallback;

import navigation.BrowserUtils;
import app.ui.navigation.ProjectTableMenuCallback;

import ob.j_2;

import app.screens.ActionStartToSignInFragment;

import app.zaldalix.ProjectColumnDeleteDialog;
import app.zaldalix.ProjectTaskDeleteDialog;

import types.TaskType;

import ui.ActionItem;

import ui.viewmodels.BlockTrackerDialogViewModel;
import ui.viewmodels.ProjectFilterViewModel;

import ru.cleverpumpkin.calendar.YearSelectionView;
import ru.cylara.R;
import ru.cylara.auth.impl.ui.dialogs.ResetPasswordDialog;
import ru.cylara.auth.impl.ui.dialogs.SignInSuggestDialog;
import ru.cylara.auth.impl.ui.dialogs.VerifyEmailDialog;
import ru.cylara.auth.impl.ui.fragments.SignUpFragment;
import ru.cylara.auth.impl.ui.fragments.StartFragment;
import ru.cylara.core.ui.views.ProjectTypeSelectorView;
import ru.cylara.profile.impl.ui.dialogs.PhotoSourceDialog;
import ru.cylara.profile.impl.ui.fragments.EditProfileFragment;
import ru.cylara.ui.BlockActivity;
import ru.cylara.ui.dialogs.BlockTrackerDialog;
import ru.cylara.ui.dialogs.InviteUserDialog;
import ru.cylara.ui.fragments.CreateProjectFragment;
import ru.cylara.ui.fragments.DateSelectionFragment;
import ru.cylara.ui.fragments.DebugFragment;
import ru.cylara.ui.fragments.FileViewFragment;
import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment;
import ru.cylara.ui.fragments.ProjectBoardFragment;
import ru.cylara.ui.fragments.ProjectFragment;
import ru.cylara.ui.fragments.ProjectTableFragment;
import ru.cylara.ui.fragments.ProjectTrackerFragment;

// Shared click listener; id selects which action runs on target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; for example, 13 runs the store-link action on a BlockActivity
     * and 99 runs the default tracker branch.
     */
    public final int id;
    /**
     * The object the selected branch casts and acts on, such as a dialog, fragment, view, binding
     * or callback; its runtime type must match what the branch for id casts to.
     */
    public final Object target;

    /**
     * Stores the id and target unchanged; no check ties them together here, so a mismatch only
     * shows up as a ClassCastException when the view is clicked.
     */
    public ClickDispatcher(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the store check in case 13, where it is the value meaning "status was
        // zero".
        int i = 1;
        switch (this.id) {
            case 0:
                YearSelectionView yearSelectionView = (YearSelectionView) this.target;
                int yearSelectionValue = YearSelectionView.y;
                k_2.f("this$0", yearSelectionView);
                l_2 listener = yearSelectionView.x;
                // With no listener set, the click is ignored; otherwise the listener receives the
                // result of yearSelectionView.v.M().
                if (listener != null) {
                    listener.t(yearSelectionView.v.M());
                    return;
                }
                return;
            case 1:
                ResetPasswordDialog resetPasswordDialog = (ResetPasswordDialog) this.target;
                gc.e_2<Object>[] resetPasswordProperties = ResetPasswordDialog.delegatedProperties;
                k_2.f("this$0", resetPasswordDialog);
                resetPasswordDialog.e0(false, false);
                return;
            case 2:
                SignInSuggestDialog signInSuggestDialog = (SignInSuggestDialog) this.target;
                gc.e_2<Object>[] signInSuggestProperties = SignInSuggestDialog.delegatedProperties;
                k_2.f("this$0", signInSuggestDialog);
                signInSuggestDialog.e0(false, false);
                return;
            case 3:
                VerifyEmailDialog verifyEmailDialog = (VerifyEmailDialog) this.target;
                gc.e_2<Object>[] verifyEmailProperties = VerifyEmailDialog.delegatedProperties;
                k_2.f("this$0", verifyEmailDialog);
                // The view model's events receive null first, and only then is the navigation call
                // on the dialog made, so that order is kept.
                verifyEmailDialog.getViewModel().events.e(null);
                bc.f_2.p(verifyEmailDialog).s();
                return;
            case 4:
                SignUpFragment signUpFragment = (SignUpFragment) this.target;
                gc.e_2<Object>[] signUpProperties = SignUpFragment.delegatedProperties;
                k_2.f("this$0", signUpFragment);
                signUpFragment.signUp();
                return;
            case 5:
                StartFragment startFragment = (StartFragment) this.target;
                gc.e_2<Object>[] startProperties = StartFragment.delegatedProperties;
                k_2.f("this$0", startFragment);
                // Navigates with a new ActionStartToSignInFragment built with a null argument.
                bc.f_2.p(startFragment).q(new ActionStartToSignInFragment(null));
                return;
            case 6:
                ErrorDialog errorDialog = (ErrorDialog) this.target;
                int errorDialogTag = ErrorDialog.defaultTag;
                k_2.f("this$0", errorDialog);
                errorDialog.dismiss();
                return;
            case 7:
                NotificationDialog notificationDialog = (NotificationDialog) this.target;
                int notificationDialogTag = NotificationDialog.defaultTag;
                k_2.f("this$0", notificationDialog);
                ac.a_2<j_2> callback = notificationDialog.callback;
                // The stored callback is invoked before dismiss(), so it runs while the dialog is
                // still shown.
                k_2.c(callback);
                callback.d();
                notificationDialog.dismiss();
                return;
            case 8:
                ProjectTypeSelectorView projectTypeSelectorView = (ProjectTypeSelectorView) this.target;
                gc.e_2<Object>[] typeSelectorProperties = ProjectTypeSelectorView.delegatedProperties;
                k_2.f("this$0", projectTypeSelectorView);
                ProjectTypeSelectorView.SelectionCallback selectionCallback = projectTypeSelectorView.selectionCallback;
                // A missing selection callback makes the click a no-op; otherwise it reports the
                // table type together with its label string resource.
                if (selectionCallback != null) {
                    selectionCallback.onSelected(TaskType.TABLE, R.string.view_type_table_label);
                    return;
                }
                return;
            case 9:
                SetPasswordSuccessDialog setPasswordSuccessDialog = (SetPasswordSuccessDialog) this.target;
                int setPasswordTag = SetPasswordSuccessDialog.defaultTag;
                k_2.f("this$0", setPasswordSuccessDialog);
                // The callback runs before dismiss(), matching the order used by the other confirm
                // dialogs here.
                setPasswordSuccessDialog.callback.d();
                setPasswordSuccessDialog.dismiss();
                return;
            case 10:
                PhotoSourceDialog photoSourceDialog = (PhotoSourceDialog) this.target;
                int photoSourceIndex = PhotoSourceDialog.DEFAULT_INDEX;
                k_2.f("this$0", photoSourceDialog);
                // The request key "photo_source_dialog_request_key" and a "source" to "camera"
                // pair are handed on before the dialog's navigation call.
                h0_2.y(photoSourceDialog, "photo_source_dialog_request_key", h0_2.i(new ob.e_2<>("source", "camera")));
                bc.f_2.p(photoSourceDialog).s();
                return;
            case 11:
                ProfileDeletionDialog profileDeletionDialog = (ProfileDeletionDialog) this.target;
                int profileDeletionTag = ProfileDeletionDialog.defaultTag;
                k_2.f("this$0", profileDeletionDialog);
                // Runs the deletion callback first and then dismisses, so the dialog is still
                // attached when the callback starts.
                profileDeletionDialog.callback.d();
                profileDeletionDialog.dismiss();
                return;
            case 12:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                gc.e_2<Object>[] editProfileProperties = EditProfileFragment.delegatedProperties;
                k_2.f("this$0", editProfileFragment);
                // Navigates by the openPhotoSourceDialog action id.
                bc.f_2.p(editProfileFragment).q(new c1.a_2(R.id.openPhotoSourceDialog));
                return;
            case 13:
                BlockActivity blockActivity = (BlockActivity) this.target;
                gc.e_2<Object>[] blockActivityProperties = BlockActivity.delegatedProperties;
                k_2.f("this$0", blockActivity);
                h0_2 options = new h0_2();
                String storeUrl;
                // When the status returned for this activity is zero, the expression yields i (1)
                // and the Google Play URL is chosen; any nonzero status yields 0 and the
                // AppGallery URL is chosen.
                if ((f5.f_2.b.b(blockActivity) != 0 ? 0 : i) != 0) {
                    storeUrl = blockActivity.googlePlayUrl;
                    // If the chosen URL field was never set, the field name is passed to k_2.l and
                    // throw null follows, so the code below never sees a null URL.
                    if (storeUrl == null) {
                        k_2.l("googlePlayUrl");
                        throw null;
                    }
                } else {
                    storeUrl = blockActivity.appGalleryUrl;
                    if (storeUrl == null) {
                        k_2.l("appGalleryUrl");
                        throw null;
                    }
                }
                // Opens the chosen store link with the primary color and then calls
                // finishAffinity, which finishes this activity and those below it in the same
                // task.
                BrowserUtils.openUrl(blockActivity, options, R.color.colorPrimary, storeUrl);
                blockActivity.finishAffinity();
                return;
            case 14:
                TaskDetailsCallback taskDetailsCallback = (TaskDetailsCallback) this.target;
                // The target here is a captured callback rather than a screen, so the click only
                // forwards to its onRefresh.
                k_2.f("$callback", taskDetailsCallback);
                taskDetailsCallback.onRefresh();
                return;
            case 15:
                ActionItem actionItem = (ActionItem) this.target;
                int actionItemTag = ActionItem.defaultTag;
                k_2.f("this$0", actionItem);
                // Forwards the click to the item's listener without a null check.
                actionItem.listener.onAction();
                return;
            case 16:
                BlockTrackerDialog blockTrackerDialog = (BlockTrackerDialog) this.target;
                int blockTrackerStyle = BlockTrackerDialog.DEFAULT_STYLE;
                k_2.f("this$0", blockTrackerDialog);
                // A zero status sends the user to the premium screen; any other status opens the
                // view model's query string as a URL in the browser helper.
                if (f5.f_2.b.b(blockTrackerDialog.V()) == 0) {
                    FragmentResultSender.navigate(blockTrackerDialog, new c1.a_2(R.id.openPremiumFragment));
                    return;
                } else {
                    BrowserUtils.openUrl(blockTrackerDialog.V(), new h0_2(), R.color.colorPrimary, ((BlockTrackerDialogViewModel) blockTrackerDialog.viewModel.getValue()).query);
                    return;
                }
            case 17:
                ProjectColumnDeleteDialog projectColumnDeleteDialog = (ProjectColumnDeleteDialog) this.target;
                int columnDeleteTag = ProjectColumnDeleteDialog.defaultTag;
                k_2.f("this$0", projectColumnDeleteDialog);
                // Cancel path: dismisses without invoking any callback.
                projectColumnDeleteDialog.dismiss();
                return;
            case 18:
                ProjectTaskDeleteDialog projectTaskDeleteDialog = (ProjectTaskDeleteDialog) this.target;
                int taskDeleteTag = ProjectTaskDeleteDialog.defaultTag;
                k_2.f("this$0", projectTaskDeleteDialog);
                // Confirm path: the onConfirm callback runs before dismiss().
                projectTaskDeleteDialog.onConfirm.d();
                projectTaskDeleteDialog.dismiss();
                return;
            case 19:
                InviteUserDialog inviteUserDialog = (InviteUserDialog) this.target;
                gc.e_2<Object>[] inviteUserProperties = InviteUserDialog.delegatedProperties;
                k_2.f("this$0", inviteUserDialog);
                bc.f_2.p(inviteUserDialog).s();
                return;
            case 20:
                CreateProjectFragment createProjectFragment = (CreateProjectFragment) this.target;
                gc.e_2<Object>[] createProjectProperties = CreateProjectFragment.delegatedProperties;
                k_2.f("this$0", createProjectFragment);
                createProjectFragment.createProject();
                return;
            case 21:
                DateSelectionFragment dateSelectionFragment = (DateSelectionFragment) this.target;
                gc.e_2<Object>[] dateSelectionProperties = DateSelectionFragment.delegatedProperties;
                k_2.f("this$0", dateSelectionFragment);
                // One boxed zero is passed for all three numeric arguments together with the label
                // "No Deadline", which clears the deadline rather than picking a date.
                Integer num = 0;
                dateSelectionFragment.onDateSelected.x(num, num, num, "No Deadline");
                return;
            case 22:
                DebugFragment debugFragment = (DebugFragment) this.target;
                gc.e_2<Object>[] debugProperties = DebugFragment.delegatedProperties;
                k_2.f("this$0", debugFragment);
                ((HostCallback) debugFragment.U()).onAction();
                return;
            case 23:
                FileViewFragment fileViewFragment = (FileViewFragment) this.target;
                gc.e_2<Object>[] fileViewProperties = FileViewFragment.delegatedProperties;
                k_2.f("this$0", fileViewFragment);
                fileViewFragment.shareFile();
                return;
            case 24:
                // The target is the Toolbar itself, not the fragment that owns it.
                Toolbar toolbar = (Toolbar) this.target;
                gc.e_2<Object>[] fileViewToolbarProperties = FileViewFragment.delegatedProperties;
                k_2.f("$this_with", toolbar);
                c0_2.a(toolbar).r();
                return;
            case 25:
                ProjectBoardAddColumnFragment projectBoardAddColumnFragment = (ProjectBoardAddColumnFragment) this.target;
                gc.e_2<Object>[] addColumnProperties = ProjectBoardAddColumnFragment.delegatedProperties;
                k_2.f("this$0", projectBoardAddColumnFragment);
                bc.f_2.p(projectBoardAddColumnFragment).s();
                return;
            case 26:
                ProjectBoardFragment projectBoardFragment = (ProjectBoardFragment) this.target;
                gc.e_2<Object>[] boardProperties = ProjectBoardFragment.delegates;
                k_2.f("this$0", projectBoardFragment);
                // Sends the ResetFilter singleton into the project view model's actions, so
                // filtering is reset through the view model rather than in the fragment.
                projectBoardFragment.getProjectViewModel().actions.v(ProjectFilterViewModel.Action.ResetFilter.INSTANCE);
                return;
            case 27:
                TasksScreenBinding tasksScreenBinding = (TasksScreenBinding) this.target;
                gc.e_2<Object>[] projectProperties = ProjectFragment.bindingDelegates;
                k_2.f("$this_with", tasksScreenBinding);
                // Programmatically clicks the toolbar's action button, so whatever listener that
                // button has runs exactly as on a real tap.
                tasksScreenBinding.projectToolbar.getBinding().actionButton.performClick();
                return;
            case 28:
                ProjectTableFragment projectTableFragment = (ProjectTableFragment) this.target;
                gc.e_2<Object>[] tableProperties = ProjectTableFragment.delegatedProperties;
                k_2.f("this$0", projectTableFragment);
                k_2.c(view);
                // Builds a fresh menu on each click from table_first_column_menu and anchors the
                // popup to the clicked view.
                MenuBuilder menuBuilder = new MenuBuilder(projectTableFragment.V());
                new MenuInflater(projectTableFragment.V()).inflate(R.menu.table_first_column_menu, menuBuilder);
                MenuPopupHelper popupHelper = new MenuPopupHelper(projectTableFragment.V(), menuBuilder, view);
                // The callback is given both the fragment and the clicked view and is set before
                // popupHelper.d() runs, so item selections can tell which view opened the menu.
                menuBuilder.e = new ProjectTableMenuCallback(projectTableFragment, view);
                popupHelper.d();
                return;
            default:
                // Reached for every id outside 0 to 28; it turns compact mode off on the tracker
                // screen.
                ProjectTrackerFragment projectTrackerFragment = (ProjectTrackerFragment) this.target;
                gc.e_2<Object>[] trackerProperties = ProjectTrackerFragment.BINDING_PROPERTIES;
                k_2.f("this$0", projectTrackerFragment);
                projectTrackerFragment.setCompactMode(false);
                return;
        }
    }
}
