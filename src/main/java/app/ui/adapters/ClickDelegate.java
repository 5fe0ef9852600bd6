package app.ui.adapters;

import app.items.TaskCallbacks;
import app.items.TaskEventListener;
import app.items.TaskStateAnimator;
import app.push.items.MailNotificationItem;
import app.tasks.ui.ItemState;
import app.ui.bindings.TaskTableItemBinding;
import app.ui.items.NotificationItem;
import app.ui.items.TaskTableItem;
import app.ui.items.TaskTrackerDetailsItem;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlinx.coroutines.p0_2;

import ui.binding.AppBarBinding;
import ui.binding.StatusBinding;

/**
 * Routes a view click to one of five behaviours picked by caseId, using up to three loosely typed
 * captured values. Cases cover a mail notification switch, a single-selection radio row, deleting
 * a notification, a task table row and a task details item. Each branch casts first, second and
 * third to the types it expects, checks them, then calls into those objects. The values and the
 * case number are fixed at construction, so a listener always does the same thing on each click.
 */
public final class ClickDelegate implements View.OnClickListener {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores arguments in order: obj as first, obj2 as second, obj3 as third. The caller must
     * supply the types the chosen case casts to.
     */
    public ClickDelegate(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseId = this.caseId;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case casts the Object fields to fixed types, so a caseId paired with the wrong
        // values fails with ClassCastException only when the view is clicked.
        switch (caseId) {
            case 0: {
                ac.p_2 function2 = (ac.p_2) first;
                m9.b_2 adapterDelegate = (m9.b_2) second;
                AppBarBinding appBarBinding = (AppBarBinding) third;
                bc.k_2.f("$onSwichListener", function2);
                bc.k_2.f("$this_adapterDelegate", adapterDelegate);
                bc.k_2.f("$this_with", appBarBinding);
                // Passes the opposite of the switch's current checked state. A checked switch
                // sends false along with the notification item's id.
                function2.A(((MailNotificationItem) adapterDelegate.s()).id, ((SwitchMaterial) appBarBinding.appBar).isChecked() ^ true);
                return;
            }
            case 1: {
                StatusBinding statusBinding = (StatusBinding) first;
                SingleSelectionViewHolder singleSelectionViewHolder = (SingleSelectionViewHolder) second;
                SingleSelectionItem singleSelectionItem = (SingleSelectionItem) third;
                int viewType = SingleSelectionViewHolder.viewType;
                bc.k_2.f("$this_with", statusBinding);
                bc.k_2.f("this$0", singleSelectionViewHolder);
                bc.k_2.f("$item", singleSelectionItem);
                CompoundButton radioButton = (RadioButton) statusBinding.primary;
                // Flips the radio button, so a checked button becomes unchecked and vice versa,
                // before the item's id is sent to the view holder's callback.
                radioButton.setChecked(radioButton.isChecked() ^ true);
                Integer itemId = singleSelectionItem.itemId;
                singleSelectionViewHolder.callback.t(itemId);
                return;
            }
            case 2: {
                y3.a_2 itemManager = (y3.b_2) first;
                ac.l_2 onDeleteNotificationClick = (ac.l_2) third;
                m9.b_2 adapterDelegate = (m9.b_2) second;
                bc.k_2.f("$itemManager", itemManager);
                bc.k_2.f("$onDeleteNotificationClick", onDeleteNotificationClick);
                bc.k_2.f("$this_adapterDelegate", adapterDelegate);
                // itemManager.b() is called before the deletion callback gets the notification id,
                // and the default branch keeps the same order.
                itemManager.b();
                onDeleteNotificationClick.t(((NotificationItem) adapterDelegate.s()).id);
                return;
            }
            case 3: {
                TaskTableItem taskTableItem = (TaskTableItem) first;
                TaskTableItemBinding binding = (TaskTableItemBinding) second;
                TaskCallbacks taskCallbacks = (TaskCallbacks) third;
                bc.k_2.f("$item", taskTableItem);
                bc.k_2.f("$this_with", binding);
                bc.k_2.f("$callback", taskCallbacks);
                ItemState doneDisabled = ItemState.DONE_DISABLED;
                // Clicks on an item in DONE_DISABLED state do nothing. Any other state hands a new
                // TaskStateAnimator, built from the binding, item and callbacks, to g_2.h.
                if (taskTableItem.state != doneDisabled) {
                    kotlinx.coroutines.scheduling.c_2 scheduler = p0_2.a;
                    kotlinx.coroutines.g_2.h(kotlinx.coroutines.g_2.a(kotlinx.coroutines.internal.n.a), null, 0,
                            new TaskStateAnimator(binding, taskTableItem, taskCallbacks, null), 3);
                }
                return;
            }
            default: {
                // Reached for caseId 4 and any other value not matched above, such as -1.
                y3.a_2 itemManager = (y3.b_2) first;
                TaskEventListener taskEventListener = (TaskEventListener) second;
                TaskTrackerDetailsItem taskTrackerDetailsItem = (TaskTrackerDetailsItem) third;
                bc.k_2.f("$itemManager", itemManager);
                bc.k_2.f("$callback", taskEventListener);
                bc.k_2.f("$item", taskTrackerDetailsItem);
                itemManager.b();
                // Reports the item's task id and project id, in that order, to the listener.
                taskEventListener.onCommentChanged(taskTrackerDetailsItem.taskId, taskTrackerDetailsItem.projectId);
                return;
            }
        }
    }

    /**
     * Fixes caseId at 2, and unlike the general constructor puts its second argument in third and
     * its third in second. This matches how case 2 reads them back.
     */
    public ClickDelegate(y3.b_2 itemManager, ac.l_2 onDeleteNotificationClick, m9.b_2 adapterDelegate) {
        this.caseId = 2;
        this.first = itemManager;
        this.third = onDeleteNotificationClick;
        this.second = adapterDelegate;
    }
}
