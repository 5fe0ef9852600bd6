/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance carries an
 * action id and two untyped objects, and onClick casts those objects to the types that id expects
 * before it acts. Depending on the id, a click fades a button and then starts a request, launches
 * a view model coroutine, passes an item's fields to a listener, edits views directly, or posts an
 * action to a view model channel. Only whoever builds the listener keeps the id and the object
 * types matched. A mismatch is not caught at construction and shows up as a ClassCastException on
 * the first click.
 */
package app.auth.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import app.zaldalix.AddLinkDialogArgs;
import app.checklist.FileOpenCallback;
import app.items.ItemSelectionListener;
import app.items.TaskActionListener;
import app.items.TaskEventListener;
import app.screens.ResetPasswordFragmentArgs;
import app.ui.bindings.AddLinkBinding;
import app.ui.bindings.BoardRefreshBinding;
import app.ui.bindings.TaskDetailBinding;
import app.ui.items.ProjectItem;
import app.ui.items.ProjectStatusItem;
import app.ui.items.SelectableItem;
import app.ui.items.TaskDetailsItem;
import app.ui.items.TaskFileItem;
import app.ui.items.TaskTrackerDetailsItem;
import app.util.AppUtils;
import app.viewholders.ProjectViewHolder;
import auth.viewmodels.ChangePasswordCoroutine;
import auth.viewmodels.JobViewModel;
import authbindings.EmailInputBinding;
import authbindings.ResetPasswordBinding;
import childactions.ChildActionFragment;
import childlists.ChildListFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.woxthebox.draglistview.BoardView;
import keyboard.KeyboardUtils;
import tasks.TaskDetails;
import analytics.Analytics;
import ui.binding.AppBarBinding;
import ui.binding.QuickAddBinding;
import ui.viewmodels.AddLinkCoroutine;
import ui.viewmodels.EditTaskViewModel;
import ui.viewmodels.ProjectBoardViewModel;
import ui.viewmodels.SettingsViewModel;
import ui.viewmodels.UpdateTaskStateCoroutine;
import ru.cylara.R;
import ru.cylara.auth.impl.ui.dialogs.ResetPasswordDialog;
import ru.cylara.auth.impl.ui.fragments.ResetPasswordFragment;
import ru.cylara.core.ui.views.SearchToolbarView;
import ru.cylara.ui.dialogs.AddLinkDialog;
import ru.cylara.ui.dialogs.QuickAddTaskDashboardDialog;
import ru.cylara.ui.fragments.DateSelectionFragment;
import ru.cylara.ui.fragments.EditTaskFragment;
import ru.cylara.ui.fragments.ProjectBoardFragment;
import ru.cylara.ui.fragments.SelectOwnerFragment;
import ru.cylara.ui.fragments.SelectUsersFragment;

/** Click listener shared by several screens; the action id selects which handler runs. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Ids 0 to 17 have their own cases, and any other value takes
     * the default branch.
     */
    public final int actionId;
    /**
     * Untyped first payload whose real type depends on actionId, for example a binding, a fragment
     * or a callback.
     */
    public final Object first;
    /**
     * Untyped second payload, cast in onClick to whatever goes with first, such as the dialog,
     * item or SearchView the action needs.
     */
    public final Object second;

    /**
     * The id sits between the two payloads in the parameter list, so callers must pass them in
     * this order. Nothing here checks that the id fits the payload types.
     */
    public ActionClickListener(Object first, int actionId, Object second) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fields are copied into locals once, so each branch reads the same pair.
        Object second = this.second;
        Object first = this.first;
        switch (this.actionId) {
            // Reset password dialog: fades the reset button out, then hands over to the progress
            // bar and the reset request.
            case 0: {
                ResetPasswordBinding resetPasswordBinding = (ResetPasswordBinding) first;
                ResetPasswordDialog resetPasswordDialog = (ResetPasswordDialog) second;
                gc.e_2<Object>[] properties = ResetPasswordDialog.$$delegatedProperties;
                bc.k_2.f("$this_with", resetPasswordBinding);
                bc.k_2.f("this$0", resetPasswordDialog);
                View resetButton = resetPasswordBinding.resetPassButton;
                bc.k_2.e("resetPassButton", resetButton);
                ProgressBar progressBar = resetPasswordBinding.resetProgress;
                bc.k_2.e("resetProgress", progressBar);
                // withEndAction holds the runnable back until the fade to alpha 0 has finished.
                // The runnable built from the progress bar and ResetRequester therefore starts
                // only after the button has faded out.
                bc.k_2.e("withEndAction(...)", resetButton.animate().alpha(0.0f).withEndAction(new androidx.fragment.app.z0_2(progressBar, 8, new ResetPasswordDialog.ResetRequester(resetPasswordDialog))));
                return;
            }
            // Reset password screen: launches the password change with the email and reset GUID
            // from the navigation arguments and the text typed into the input field.
            case 1: {
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) first;
                EmailInputBinding emailInputBinding = (EmailInputBinding) second;
                gc.e_2<Object>[] properties = ResetPasswordFragment.$$delegatedProperties;
                bc.k_2.f("this$0", resetPasswordFragment);
                bc.k_2.f("$this_with", emailInputBinding);
                JobViewModel jobViewModel = (JobViewModel) resetPasswordFragment.viewModel.getValue();
                // The email comes from the navigation arguments after passing through
                // AppUtils.encodeSpacesAsPlus, not from the input field.
                String email = AppUtils.encodeSpacesAsPlus(((ResetPasswordFragmentArgs) resetPasswordFragment.navArgs.getValue()).email);
                ResetPasswordFragmentArgs resetPasswordFragmentArgs = (ResetPasswordFragmentArgs) resetPasswordFragment.navArgs.getValue();
                // String.valueOf turns a null text into the string "null" instead of throwing.
                String inputText = String.valueOf(emailInputBinding.emailInput.getText());
                jobViewModel.getClass();
                String resetGuid = resetPasswordFragmentArgs.resetGUID;
                bc.k_2.f("resetGUID", resetGuid);
                // The launched job is stored on the view model, and the next click overwrites that
                // reference.
                jobViewModel.job = kotlinx.coroutines.g_2.h(o5.a_2.W(jobViewModel), null, 0, new ChangePasswordCoroutine(jobViewModel, email, resetGuid, inputText, null), 3);
                return;
            }
            // Search toolbar: empties the query text, then runs the action passed in as
            // deleteSearchQueryAction.
            case 2: {
                AppBarBinding appBarBinding = (AppBarBinding) first;
                ac.a_2 deleteSearchQueryAction = (ac.a_2) second;
                int marker = SearchToolbarView.initMarker;
                bc.k_2.f("$this_with", appBarBinding);
                bc.k_2.f("$deleteSearchQueryAction", deleteSearchQueryAction);
                ((EditText) appBarBinding.toolbar).getText().clear();
                deleteSearchQueryAction.d();
                return;
            }
            // Runs the passed onClick action first, then the item manager call, in that order.
            case 3: {
                ac.a_2 onClick = (ac.a_2) first;
                y3.a_2 itemManager = (y3.b_2) second;
                bc.k_2.f("$onClick", onClick);
                bc.k_2.f("$itemManager", itemManager);
                onClick.d();
                itemManager.b();
                return;
            }
            // File row in a task: opens the bound file through the callback.
            case 4: {
                FileOpenCallback fileOpenCallback = (FileOpenCallback) first;
                m9.b_2 adapterDelegate = (m9.b_2) second;
                bc.k_2.f("$callback", fileOpenCallback);
                bc.k_2.f("$this_adapterDelegate", adapterDelegate);
                // Passes the file id, name, URL, image flag and extension type of the TaskFileItem
                // taken from the delegate to openFileWithType.
                fileOpenCallback.openFileWithType(((TaskFileItem) adapterDelegate.s()).fileId, ((TaskFileItem) adapterDelegate.s()).name, ((TaskFileItem) adapterDelegate.s()).url, ((TaskFileItem) adapterDelegate.s()).isImage, ((TaskFileItem) adapterDelegate.s()).openingFileExtType);
                return;
            }
            // Status row: reports the item's position, not an id, to the selection listener.
            case 5: {
                ItemSelectionListener itemSelectionListener = (ItemSelectionListener) first;
                m9.b_2 adapterDelegate = (m9.b_2) second;
                bc.k_2.f("$callback", itemSelectionListener);
                bc.k_2.f("$this_adapterDelegate", adapterDelegate);
                itemSelectionListener.onItemSelected(((ProjectStatusItem) adapterDelegate.s()).position);
                return;
            }
            // Task row: sends the task id together with the item's start date to onRepeatChanged.
            case 6: {
                TaskActionListener taskActionListener = (TaskActionListener) first;
                TaskDetailsItem taskDetailsItem = (TaskDetailsItem) second;
                bc.k_2.f("$callback", taskActionListener);
                bc.k_2.f("$item", taskDetailsItem);
                taskActionListener.onRepeatChanged(taskDetailsItem.task.taskId, taskDetailsItem.startDate);
                return;
            }
            // Tracker row: reports the item's newTaskId to the event listener.
            case 7: {
                TaskEventListener taskEventListener = (TaskEventListener) first;
                TaskTrackerDetailsItem taskTrackerDetailsItem = (TaskTrackerDetailsItem) second;
                bc.k_2.f("$callback", taskEventListener);
                bc.k_2.f("$item", taskTrackerDetailsItem);
                taskEventListener.onItemClicked(taskTrackerDetailsItem.newTaskId);
                return;
            }
            // Project row: forwards the project id to the click listener held by the view holder.
            case 8: {
                ProjectViewHolder projectViewHolder = (ProjectViewHolder) first;
                ProjectItem projectItem = (ProjectItem) second;
                int marker = ProjectViewHolder.initMarker;
                bc.k_2.f("this$0", projectViewHolder);
                bc.k_2.f("$item", projectItem);
                projectViewHolder.projectClickListener.onProjectClicked(projectItem.projectId);
                return;
            }
            // Selectable child row: passes both the item id and its project to the fragment's
            // action listener.
            case 9: {
                ChildActionFragment childActionFragment = (ChildActionFragment) first;
                SelectableItem selectableItem = (SelectableItem) second;
                int marker = ChildActionFragment.requestCode;
                bc.k_2.f("this$0", childActionFragment);
                bc.k_2.f("$item", selectableItem);
                childActionFragment.actionListener.onAction(selectableItem.id, selectableItem.project);
                return;
            }
            // Child task row: sends the task id and start date to the list fragment's listener.
            case 10: {
                ChildListFragment childListFragment = (ChildListFragment) first;
                TaskDetailsItem taskDetailsItem = (TaskDetailsItem) second;
                int marker = ChildListFragment.listTag;
                bc.k_2.f("this$0", childListFragment);
                bc.k_2.f("$item", taskDetailsItem);
                childListFragment.listener.onStartDateChanged(taskDetailsItem.task.taskId, taskDetailsItem.startDate);
                return;
            }
            // Add link dialog: checks the typed link, saves it with the title for the task named
            // in the navigation arguments, records the event and closes. On invalid input it shows
            // an error and keeps the dialog open.
            case 11: {
                AddLinkBinding addLinkBinding = (AddLinkBinding) first;
                AddLinkDialog addLinkDialog = (AddLinkDialog) second;
                gc.e_2<Object>[] properties = AddLinkDialog.$$delegatedProperties;
                bc.k_2.f("$this_with", addLinkBinding);
                bc.k_2.f("this$0", addLinkDialog);
                TextInputEditText textInputEditText = (TextInputEditText) addLinkBinding.linkInput;
                String linkText = String.valueOf(textInputEditText.getText());
                // matches() requires the pattern at k0.d.a to cover the whole input, so a link
                // that only contains a matching part is rejected.
                if (k0.d.a.matcher(linkText).matches()) {
                    SettingsViewModel settingsViewModel = (SettingsViewModel) addLinkDialog.viewModel.getValue();
                    // The text is read again here instead of reusing linkText, and this copy is
                    // the one that may gain a scheme prefix.
                    String link = String.valueOf(textInputEditText.getText());
                    // Links without a scheme get "http://" in front
                    if (!ic.h_2.M0(link, "https://", false) && !ic.h_2.M0(link, "http://", false)) {
                        link = "http://" + link;
                    }
                    // The title is not checked, and whatever String.valueOf yields for it is
                    // passed on.
                    String title = String.valueOf(((TextInputEditText) addLinkBinding.titleInput).getText());
                    AddLinkDialogArgs addLinkDialogArgs = (AddLinkDialogArgs) addLinkDialog.navArgs.getValue();
                    settingsViewModel.getClass();
                    bc.k_2.f("link", link);
                    String taskId = addLinkDialogArgs.taskId;
                    bc.k_2.f("taskId", taskId);
                    // The save runs on a coroutine launched from the view model, so the dialog
                    // moves on to tracking and closing without waiting for it.
                    kotlinx.coroutines.g_2.h(o5.a_2.W(settingsViewModel), null, 0, new AddLinkCoroutine(taskId, title, link, settingsViewModel, null), 3);
                    Analytics analytics = addLinkDialog.analytics;
                    // The save is already launched at this point. If analytics was never set, the
                    // throw ends the click before the tracking and closing steps.
                    if (analytics == null) {
                        bc.k_2.l("analytics");
                        throw null;
                    }
                    analytics.track("Add Link", null);
                    // The dialog is closed only after a valid link has been submitted and tracked.
                    bc.f_2.p(addLinkDialog).s();
                    return;
                }
                ((TextInputLayout) addLinkBinding.linkLayout).setError(addLinkDialog.p(R.string.invalid_link_format));
                return;
            }
            // Quick add dialog: creates one task, or asks before creating several when the setting
            // is on and the text holds a line separator.
            case 12: {
                QuickAddBinding quickAddBinding = (QuickAddBinding) first;
                QuickAddTaskDashboardDialog quickAddTaskDashboardDialog = (QuickAddTaskDashboardDialog) second;
                gc.e_2<Object>[] properties = QuickAddTaskDashboardDialog.PROPERTIES;
                bc.k_2.f("$this_with", quickAddBinding);
                bc.k_2.f("this$0", quickAddTaskDashboardDialog);
                // The raw text goes through ic.l_2.j1 before the checks below.
                String text = ic.l_2.j1(quickAddBinding.editText.getText().toString()).toString();
                // With the setting off, the line check is skipped and the text goes straight to
                // addTask.
                if (quickAddTaskDashboardDialog.getViewModel().settings.isEnabled()) {
                    bc.k_2.f("<this>", text);
                    // The platform line separator is used, and the check falls back to "\n" when
                    // the property is missing.
                    String property = System.getProperty("line.separator");
                    if (property == null) {
                        property = "\n";
                    }
                    // Multi-line input creates several tasks
                    if (ic.l_2.N0(text, property, false)) {
                        quickAddTaskDashboardDialog.showCreatingTasksDialog();
                        return;
                    }
                }
                // Reached when the setting is off or the separator check fails.
                quickAddTaskDashboardDialog.addTask();
                return;
            }
            // Date shortcut: selects the prepared date under the label "Next Friday".
            case 13: {
                DateSelectionFragment dateSelectionFragment = (DateSelectionFragment) first;
                hd.f_2 dateTime = (hd.f_2) second;
                gc.e_2<Object>[] properties = DateSelectionFragment.$$delegatedProperties;
                bc.k_2.f("this$0", dateSelectionFragment);
                // The second and third values of dateTime.m are narrowed to int for selectDate,
                // while the first is passed unchanged.
                dateSelectionFragment.dateSelector.selectDate(dateTime.m.m, (int) dateTime.m.n, (int) dateTime.m.o, "Next Friday");
                return;
            }
            // Task editor repeat row: flips the repeat switch, then clears or sets the reminder
            // date to match the new state.
            case 14: {
                TaskDetailBinding taskDetailBinding = (TaskDetailBinding) first;
                EditTaskFragment editTaskFragment = (EditTaskFragment) second;
                gc.e_2<Object>[] properties = EditTaskFragment.$$delegatedProperties;
                bc.k_2.f("$this_with", taskDetailBinding);
                bc.k_2.f("this$0", editTaskFragment);
                SwitchMaterial switchMaterial = taskDetailBinding.repeatSwitch;
                // The switch is toggled first, so the check below reads the new state.
                switchMaterial.setChecked(!switchMaterial.isChecked());
                // Once the switch is on, the remind date is cleared by passing zero for all five
                // parts.
                if (switchMaterial.isChecked()) {
                    editTaskFragment.getViewModel().changeRemindDate(0, 0, 0, 0, 0);
                    return;
                }
                hd.f_2 baseDateTime = hd.f_2.o;
                hd.f_2 now = hd.f_2.Q(new hd.a_2.a_3(hd.p_2.t()));
                // Switch now off: a date-time built from hd.p_2.t() is shifted by Y, with 1 as its
                // first amount. Its three date parts and two time parts then become the new remind
                // date.
                hd.f_2 shifted = now.Y(now.m, 1L, 0L, 0L, 0L);
                EditTaskViewModel viewModel = editTaskFragment.getViewModel();
                hd.e_2 date = shifted.m;
                viewModel.changeRemindDate(date.m, date.n, date.o, shifted.n.m, shifted.n.n);
                return;
            }
            // Task editor state button: launches an update of the task state through the view
            // model.
            case 15: {
                EditTaskFragment editTaskFragment = (EditTaskFragment) first;
                TaskDetails taskDetails = (TaskDetails) second;
                gc.e_2<Object>[] properties = EditTaskFragment.$$delegatedProperties;
                bc.k_2.f("this$0", editTaskFragment);
                bc.k_2.f("$task", taskDetails);
                EditTaskViewModel viewModel = editTaskFragment.getViewModel();
                // True when the task already has a fact date. It is passed to the coroutine as its
                // first flag, followed by false and today's start in milliseconds.
                boolean hasFactDate = taskDetails.factDate != null;
                Long todayStart = AppUtils.todayStartMillis();
                viewModel.getClass();
                bc.k_2.f("taskId", taskDetails.taskId);
                kotlinx.coroutines.g_2.h(o5.a_2.W(viewModel), null, 0, new UpdateTaskStateCoroutine(viewModel, hasFactDate, false, todayStart, null), 3);
                return;
            }
            // Project board: asks the view model to zoom, anchored on one board column.
            case 16: {
                BoardRefreshBinding boardRefreshBinding = (BoardRefreshBinding) first;
                ProjectBoardFragment projectBoardFragment = (ProjectBoardFragment) second;
                gc.e_2<Object>[] properties = ProjectBoardFragment.$$delegatedProperties;
                bc.k_2.f("$this_with", boardRefreshBinding);
                bc.k_2.f("this$0", projectBoardFragment);
                BoardView boardView = boardRefreshBinding.boardView;
                int firstVisibleColumn = boardView.getFirstVisibleColumn();
                // A value of -1 falls back to the focused column. For example, -1 with column 2
                // focused sends SetZoom(2, false).
                if (firstVisibleColumn == -1) {
                    firstVisibleColumn = boardView.getFocusedColumn();
                }
                // The zoom is not applied here. It is posted as an action to the view model's
                // channel.
                projectBoardFragment.getViewModel().actionChannel.v(new ProjectBoardViewModel.Action.SetZoom(firstVisibleColumn, false));
                return;
            }
            // Owner picker: hides the keyboard and collapses the search view.
            case 17: {
                Fragment fragment = (SelectOwnerFragment) first;
                SearchView searchView = (SearchView) second;
                gc.e_2<Object>[] properties = SelectOwnerFragment.$$delegatedProperties;
                bc.k_2.f("this$0", fragment);
                bc.k_2.f("$this_apply", searchView);
                // The keyboard is hidden before the search view collapses.
                KeyboardUtils.hideKeyboard(fragment.U(), fragment.X());
                searchView.onActionViewCollapsed();
                return;
            }
            // Handles the user picker the same way as case 17 and also catches any id not listed
            // above. A payload that is not a SelectUsersFragment and a SearchView throws a
            // ClassCastException here.
            default: {
                Fragment fragment = (SelectUsersFragment) first;
                SearchView searchView = (SearchView) second;
                gc.e_2<Object>[] properties = SelectUsersFragment.$$delegatedProperties;
                bc.k_2.f("this$0", fragment);
                bc.k_2.f("$this_apply", searchView);
                KeyboardUtils.hideKeyboard(fragment.U(), fragment.X());
                searchView.onActionViewCollapsed();
                return;
            }
        }
    }
}
