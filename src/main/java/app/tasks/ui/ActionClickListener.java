/*
 * Handles clicks for eleven unrelated views through one listener. kind picks a branch of onClick,
 * and first, second and third hold that branch's captured values, which are cast back to the types
 * the branch expects. Branches forward an id or flag to a callback, launch a coroutine job that
 * animates a task's state change, toggle a user check box, open a premium URL, or build a column
 * popup menu for the project board. A listener built with a value of the wrong type for its kind
 * fails with a ClassCastException on its first click, not at construction.
 */
package app.tasks.ui;

import app.childlist.ChildListFragment;
import app.childlist.ChildTaskStateAnimationJob;

import app.items.TaskActionListener;
import app.items.TaskCallbacks;
import app.items.TaskStateAnimationJob;

import app.push.items.PushNotificationItem;

import app.sync.Analytics;

import app.ui.bindings.AddLinkBinding;
import app.ui.bindings.MultiLayoutBinding;
import app.ui.bindings.TaskDetailBinding;
import app.ui.bindings.TaskItemBinding;

import app.ui.items.NotificationItem;
import app.ui.items.TaskDetailsItem;
import app.ui.items.TaskItem;
import app.ui.items.TaskTableItem;
import app.ui.items.UserCheckableItem;

import app.ui.navigation.ChannelKt;
import app.ui.navigation.EditTaskRepeatUpdate;
import app.ui.navigation.ProjectBoardMenuListener;

import app.users.UserItemBinding;

import app.viewholders.UserViewHolder;

import android.content.Context;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.cylara.R;
import ru.cylara.core.ui.views.PremiumInfoView;
import ru.cylara.core.ui.views.TaskStateView;
import ru.cylara.core.ui.views.TaskWeeklyRepeatRuleView;
import ru.cylara.ui.fragments.EditTaskFragment;
import ru.cylara.ui.fragments.ProjectBoardFragment;

import tasks.TaskDetails;

import ui.binding.ChipBinding;

import ui.tasks.delegates.TaskEventListener;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 to 9 pick their cases, and any other value, such as the 10 set
     * by the board constructor, takes the default branch.
     */
    public final int kind;
    /**
     * The three slots have no fixed meaning. Their types and order are set per kind by the casts
     * at the top of each branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionClickListener(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind to 10, which routes to the default branch. num goes into second and str into
     * third, the reverse of the argument order, to match the casts that branch makes.
     */
    public ActionClickListener(ProjectBoardFragment projectBoardFragment, String str, Integer num) {
        this.kind = 10;
        this.first = projectBoardFragment;
        this.third = str;
        this.second = num;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ob.j_2 unit = null;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (i) {
            case 0:
                // Kind 0 expects an optional callback, the PremiumInfoView and the premium URL
                // string.
                ac.a_2 function0 = (ac.a_2) firstValue;
                PremiumInfoView premiumInfoView = (PremiumInfoView) secondValue;
                String str = (String) thirdValue;
                gc.e_2<Object>[] premiumProperties = PremiumInfoView.delegatedProperties;
                bc.k_2.f("this$0", premiumInfoView);
                bc.k_2.f("$premiumUrl", str);
                // unit stays null only when no callback was supplied, so a supplied callback
                // replaces opening the URL rather than adding to it.
                if (function0 != null) {
                    function0.d();
                    unit = ob.j_2.a;
                }
                // Without a callback the premium page is opened directly.
                if (unit == null) {
                    Context context = premiumInfoView.getContext();
                    bc.k_2.e("getContext(...)", context);
                    // The page is opened with the view's own launchOptions and colorPrimary as the
                    // accent colour.
                    ChannelKt.openUrl(context, premiumInfoView.launchOptions, R.color.colorPrimary, str);
                    return;
                }
                return;
            case 1:
                // Kind 1 hands the whole click to the weekly repeat view's chip handler, passing
                // the chip view, its binding and the clicked view.
                TaskWeeklyRepeatRuleView.onChipClicked((TaskWeeklyRepeatRuleView) firstValue, (View) secondValue, (ChipBinding) thirdValue, view);
                return;
            case 2:
                ac.p_2 function2 = (ac.p_2) firstValue;
                m9.b_2 adapterDelegate = (m9.b_2) secondValue;
                MultiLayoutBinding multiLayoutBinding = (MultiLayoutBinding) thirdValue;
                bc.k_2.f("$onClick", function2);
                bc.k_2.f("$this_adapterDelegate", adapterDelegate);
                bc.k_2.f("$this_with", multiLayoutBinding);
                // The callback gets the opposite of the switch's current state, which is the value
                // the user is asking for, and the switch itself is left unchanged here. Example: a
                // switch that is on sends false with the push item's id.
                function2.A(((PushNotificationItem) adapterDelegate.s()).id, !((SwitchMaterial) multiLayoutBinding.switchView).isChecked());
                return;
            case 3:
                y3.a_2 itemManager = (y3.b_2) firstValue;
                ac.l_2 function1 = (ac.l_2) secondValue;
                m9.b_2 adapterDelegate2 = (m9.b_2) thirdValue;
                bc.k_2.f("$itemManager", itemManager);
                bc.k_2.f("$markReadNotificationClick", function1);
                bc.k_2.f("$this_adapterDelegate", adapterDelegate2);
                // b() on the item manager runs before the mark-read callback, which receives the
                // bound NotificationItem's id.
                itemManager.b();
                function1.t(((NotificationItem) adapterDelegate2.s()).id);
                return;
            case 4:
                TaskDetailsItem taskDetailsItem = (TaskDetailsItem) firstValue;
                TaskItemBinding taskItemBinding = (TaskItemBinding) secondValue;
                TaskActionListener taskActionListener = (TaskActionListener) thirdValue;
                bc.k_2.f("$item", taskDetailsItem);
                bc.k_2.f("$this_with", taskItemBinding);
                bc.k_2.f("$callback", taskActionListener);
                // Items in DONE_DISABLED ignore the click. Other items launch a
                // TaskStateAnimationJob with the binding, item and callback, without the
                // running-animation check that kind 8 applies.
                if (taskDetailsItem.state != ItemState.DONE_DISABLED) {
                    kotlinx.coroutines.scheduling.c_2 defaultDispatcher = kotlinx.coroutines.p0_2.a;
                    kotlinx.coroutines.g_2.h(kotlinx.coroutines.g_2.a(kotlinx.coroutines.internal.n.a), null, 0, new TaskStateAnimationJob(taskItemBinding, taskDetailsItem, taskActionListener, null), 3);
                    return;
                }
                return;
            case 5:
                y3.a_2 itemManager2 = (y3.b_2) firstValue;
                TaskCallbacks taskCallbacks = (TaskCallbacks) secondValue;
                m9.a_2 viewBindingDelegate = (m9.a_2) thirdValue;
                bc.k_2.f("$itemManager", itemManager2);
                bc.k_2.f("$callback", taskCallbacks);
                bc.k_2.f("$this_adapterDelegateViewBinding", viewBindingDelegate);
                // As in kind 3, b() on the item manager runs first. The rename callback then gets
                // both the task id and the project id of the bound table row.
                itemManager2.b();
                taskCallbacks.onRenameTask(((TaskTableItem) viewBindingDelegate.s()).taskId, ((TaskTableItem) viewBindingDelegate.s()).projectId);
                return;
            case 6:
                TaskEventListener taskEventListener = (TaskEventListener) firstValue;
                m9.b_2 adapterDelegate3 = (m9.b_2) secondValue;
                String str2 = (String) thirdValue;
                bc.k_2.f("$callback", taskEventListener);
                bc.k_2.f("$this_adapterDelegate", adapterDelegate3);
                bc.k_2.f("$fromAnalyticsParam", str2);
                // The analytics source string captured at construction is passed through with the
                // task id, so the same callback can tell where the rename came from.
                taskEventListener.onTaskRenamed(((TaskItem) adapterDelegate3.s()).taskId, str2);
                return;
            case 7:
                UserCheckableItem userCheckableItem = (UserCheckableItem) firstValue;
                UserItemBinding userItemBinding = (UserItemBinding) secondValue;
                UserViewHolder userViewHolder = (UserViewHolder) thirdValue;
                int userViewHolderFlag = UserViewHolder.initFlag;
                bc.k_2.f("$item", userCheckableItem);
                bc.k_2.f("$this_with", userItemBinding);
                bc.k_2.f("this$0", userViewHolder);
                // An unchecked, enabled item has its container's click listener removed and is
                // made unclickable, so later clicks on that container do nothing until a listener
                // is set again.
                if (!userCheckableItem.checked && userCheckableItem.enabled) {
                    LinearLayout linearLayout = (LinearLayout) userItemBinding.container;
                    linearLayout.setOnClickListener(null);
                    linearLayout.setClickable(false);
                }
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) userItemBinding.checkBox;
                // The callback receives the state from before the toggle. Example: an unchecked
                // box reports false, then becomes checked.
                boolean isChecked = appCompatCheckBox.isChecked();
                userViewHolder.callback.onUserChecked(userCheckableItem.id, isChecked);
                appCompatCheckBox.setChecked(!appCompatCheckBox.isChecked());
                return;
            case 8:
                TaskDetailsItem taskDetailsItem2 = (TaskDetailsItem) firstValue;
                TaskItemBinding taskItemBinding2 = (TaskItemBinding) secondValue;
                ChildListFragment childListFragment = (ChildListFragment) thirdValue;
                int childListFlag = ChildListFragment.initFlag;
                bc.k_2.f("$item", taskDetailsItem2);
                bc.k_2.f("$this_with", taskItemBinding2);
                bc.k_2.f("this$0", childListFragment);
                if (taskDetailsItem2.state != ItemState.DONE_DISABLED) {
                    // A null animator counts as idle, so a click is accepted when no animation has
                    // been created yet.
                    q3.d animator = taskItemBinding2.taskStateAnimView.s.n;
                    // Ignore clicks while the state animation is still running.
                    if (animator == null ? true : !animator.y) {
                        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = kotlinx.coroutines.p0_2.a;
                        kotlinx.coroutines.g_2.h(kotlinx.coroutines.g_2.a(kotlinx.coroutines.internal.n.a), null, 0, new ChildTaskStateAnimationJob(taskItemBinding2, childListFragment, taskDetailsItem2, null), 3);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                TaskDetailBinding taskDetailBinding = (TaskDetailBinding) firstValue;
                EditTaskFragment editTaskFragment = (EditTaskFragment) secondValue;
                TaskDetails taskDetails = (TaskDetails) thirdValue;
                gc.e_2<Object>[] editTaskProperties = EditTaskFragment.delegatedProperties;
                bc.k_2.f("$this_with", taskDetailBinding);
                bc.k_2.f("this$0", editTaskFragment);
                bc.k_2.f("$task", taskDetails);
                AddLinkBinding addLinkBinding = taskDetailBinding.toolbarLayout;
                // The state is read from the toolbar's TaskStateView, not from an item. The same
                // DONE_DISABLED and running-animation guards as kind 8 apply.
                if (((TaskStateView) addLinkBinding.stateView).getState() != ItemState.DONE_DISABLED) {
                    q3.d animator2 = ((LottieAnimationView) addLinkBinding.stateAnimView).s.n;
                    if (animator2 == null ? true : !animator2.y) {
                        // The job runs in a lifecycle scope taken from the fragment, and the
                        // analytics event is logged only when the job is actually launched.
                        kotlinx.coroutines.g_2.h(ViewFinder.lifecycleScope(editTaskFragment.r()), null, 0, new EditTaskRepeatUpdate(taskDetailBinding, editTaskFragment, taskDetails, null), 3);
                        Analytics.logEvent("From", "Task screen", editTaskFragment.getAnalytics(), "Task Ready Mark");
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reached by kind 10 from the board constructor and by any other kind outside 0 to
                // 9.
                ProjectBoardFragment projectBoardFragment = (ProjectBoardFragment) firstValue;
                String str3 = (String) thirdValue;
                Integer num = (Integer) secondValue;
                gc.e_2<Object>[] boardProperties = ProjectBoardFragment.delegates;
                bc.k_2.f("this$0", projectBoardFragment);
                bc.k_2.c(num);
                int intValue = num.intValue();
                bc.k_2.c(view);
                androidx.appcompat.view.menu.f_2 menuBuilder = new androidx.appcompat.view.menu.f_2(projectBoardFragment.V());
                // The popup menu is inflated from project_board_column_edit_popup_menu and
                // anchored to the clicked view.
                new MenuInflater(projectBoardFragment.V()).inflate(R.menu.project_board_column_edit_popup_menu, menuBuilder);
                androidx.appcompat.view.menu.i_2 popupHelper = new androidx.appcompat.view.menu.i_2(projectBoardFragment.V(), menuBuilder, view);
                menuBuilder.w = true;
                popupHelper.h = true;
                j.d popup = popupHelper.j;
                if (popup != null) {
                    popup.o(true);
                }
                // Hide move actions that would push the column past either edge.
                if (projectBoardFragment.getBinding().boardView.getColumnCount() == 2) {
                    menuBuilder.findItem(R.id.moveLeft).setVisible(false);
                    menuBuilder.findItem(R.id.moveRight).setVisible(false);
                } else if (intValue == 0) {
                    menuBuilder.findItem(R.id.moveLeft).setVisible(false);
                } else if (intValue >= projectBoardFragment.getBinding().boardView.getColumnCount() - 2) {
                    menuBuilder.findItem(R.id.moveRight).setVisible(false);
                }
                // Menu selections go to ProjectBoardMenuListener with the fragment, the stored
                // string and the column index.
                menuBuilder.e = new ProjectBoardMenuListener(projectBoardFragment, str3, intValue);
                popupHelper.d();
                return;
        }
    }
}
