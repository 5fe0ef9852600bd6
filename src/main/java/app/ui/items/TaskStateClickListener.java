/*
 * Toggles a task's done state when its state icon is tapped. Kind 0 handles the list row
 * (TaskItemBinding with ChecklistAddViewHolder) and any other kind the zoomed view
 * (TaskStateZoomedBinding with TaskViewHolder); both branches run the same steps. Items in
 * DONE_DISABLED ignore the tap. Otherwise the Lottie overlay is shown and the state view is
 * flipped between DONE and a computed not-done state. The holder's callback then receives the done
 * flag, repeatability, row position, a reference time in millis and the task.
 */
package app.ui.items;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.checklist.NotificationCallbacks;
import app.checklist.NotificationListener;
import app.tasks.ui.ItemState;
import app.ui.Intrinsics;
import app.ui.SharedHelpers;
import app.ui.bindings.TaskItemBinding;
import app.ui.bindings.TaskStateZoomedBinding;
import app.ui.navigation.ChannelKt;
import app.ui2.ViewUtilsKt;
import app.util.AppUtils;
import binding.ViewBinding;
import colors.ColorMath;
import datetime.DateFields;
import datetime.DateTime;
import datetime.UtcOffset;
import ru.cylara.core.ui.views.TaskStateView;
import ru.cylara.core.ui.views.TaskStateViewZoomed;

public final class TaskStateClickListener implements View.OnClickListener {

    public final int kind;
    public final TaskDetailsItem item;
    public final ViewBinding binding;
    public final com.woxthebox.draglistview.f_2.b_2 owner;
    public final int position;

    public TaskStateClickListener(TaskDetailsItem taskSchedule, ViewBinding viewBindingBase, com.woxthebox.draglistview.f_2.b_2 whyNowhere, int position, int kind) {
        this.kind = kind;
        this.item = taskSchedule;
        this.binding = viewBindingBase;
        this.owner = whyNowhere;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DateFields dateFields = null;
        boolean isDone = false;
        TaskDetailsItem item = this.item;
        ViewBinding binding = this.binding;
        com.woxthebox.draglistview.f_2.b_2 owner = this.owner;
        switch (kind) {
            case 0:
                // These casts fix the pairing of binding and holder for kind 0; a mismatch throws
                // ClassCastException on tap.
                TaskItemBinding taskItemBinding = (TaskItemBinding) binding;
                ChecklistAddViewHolder viewHolder = (ChecklistAddViewHolder) owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter("$item", item);
                Intrinsics.checkNotNullParameter("$this_with", taskItemBinding);
                Intrinsics.checkNotNullParameter("this$0", viewHolder);
                ItemState stateDoneDisabled = ItemState.DONE_DISABLED;
                // DONE_DISABLED items fall through to the return below, with no visual change and
                // no callback.
                if (item.state != stateDoneDisabled) {
                    LottieAnimationView animationView = taskItemBinding.taskStateAnimView;
                    Intrinsics.checkNotNullExpressionValue("taskStateAnimView", animationView);
                    ViewUtilsKt.setVisible((View) animationView, true);
                    TaskStateView taskStateView = taskItemBinding.taskState;
                    ItemState doneState = ItemState.DONE;
                    // When the shown state is DONE, the static icon is hidden and a positive speed
                    // is negated so the animation plays in reverse; a speed at or below zero is
                    // left unchanged.
                    if (taskStateView.getState() == doneState) {
                        ViewUtilsKt.setVisible((View) taskStateView, false);
                        animationView.setSpeed(animationView.getSpeed() > 0.0f ? -animationView.getSpeed() : animationView.getSpeed());
                    }
                    animationView.d();
                    // The state is read before setState, so this is the toggle. A view showing
                    // DONE becomes resolveItemStatus(item, true) for scheduled items, or the state
                    // stateForDate derives from startDate for unscheduled ones. Any other shown
                    // state becomes DONE.
                    ItemState itemState = taskStateView.getState() == doneState ? ChannelKt.isScheduled(item) ? SharedHelpers.resolveItemStatus(item, true) : ColorMath.stateForDate(item.startDate) : doneState;
                    taskStateView.setState(itemState);
                    NotificationCallbacks callbacks = viewHolder.callback;
                    // isDone comes from item, not from the view just updated. Scheduled repeatable
                    // items report isCompleted. Other items report whether item.state was DONE
                    // before this tap, and otherwise it stays false.
                    if (ChannelKt.isScheduled(item) && ChannelKt.isRepeatable(item)) {
                        isDone = ChannelKt.isCompleted(item);
                    } else if (item.state == doneState) {
                        isDone = true;
                    }
                    boolean isRepeatable = ChannelKt.isRepeatable(item);
                    long millis;
                    // Scheduled items use their creation date, read as UTC fields; a null
                    // creationDate passes null fields to DateTime.of. Unscheduled items use the
                    // start of today.
                    if (ChannelKt.isScheduled(item)) {
                        DateTime it = item.creationDate;
                        if (it != null) {
                            dateFields = it.fields;
                        }
                        millis = AppUtils.toEpochMillis(DateTime.of(dateFields, UtcOffset.UTC));
                    } else {
                        millis = AppUtils.todayStartMillis();
                    }
                    // Example: an unscheduled, non-repeatable item whose state was DONE yields
                    // onUpdate(true, false, position, todayStartMillis(), task).
                    callbacks.onUpdate(isDone, isRepeatable, position, millis, item.task);
                    return;
                }
                return;
            default:
                TaskStateZoomedBinding zoomedBinding = (TaskStateZoomedBinding) binding;
                TaskViewHolder viewHolder2 = (TaskViewHolder) owner;
                int position2 = this.position;
                int flags = TaskViewHolder.NO_FLAGS;
                Intrinsics.checkNotNullParameter("$item", item);
                Intrinsics.checkNotNullParameter("$this_with", zoomedBinding);
                Intrinsics.checkNotNullParameter("this$0", viewHolder2);
                ItemState stateDoneDisabled2 = ItemState.DONE_DISABLED;
                // Same steps as kind 0, applied to the zoomed binding and to the TaskViewHolder's
                // NotificationListener.
                if (item.state != stateDoneDisabled2) {
                    LottieAnimationView animationView2 = zoomedBinding.taskStateAnimView;
                    Intrinsics.checkNotNullExpressionValue("taskStateAnimView", animationView2);
                    ViewUtilsKt.setVisible((View) animationView2, true);
                    TaskStateViewZoomed taskStateView2 = zoomedBinding.taskState;
                    ItemState doneState2 = ItemState.DONE;
                    if (taskStateView2.getState() == doneState2) {
                        ViewUtilsKt.setVisible((View) taskStateView2, false);
                        animationView2.setSpeed(animationView2.getSpeed() > 0.0f ? -animationView2.getSpeed() : animationView2.getSpeed());
                    }
                    animationView2.d();
                    ItemState itemState2 = taskStateView2.getState() == doneState2 ? ChannelKt.isScheduled(item) ? SharedHelpers.resolveItemStatus(item, true) : ColorMath.stateForDate(item.startDate) : doneState2;
                    taskStateView2.setState(itemState2);
                    NotificationListener listener = viewHolder2.callback;
                    // This is the kind 0 rule for isDone, written with both conditions negated.
                    if (!ChannelKt.isScheduled(item) || !ChannelKt.isRepeatable(item)) {
                        isDone = item.state == doneState2;
                    } else isDone = ChannelKt.isCompleted(item);
                    boolean isRepeatable2 = ChannelKt.isRepeatable(item);
                    long millis2;
                    if (!ChannelKt.isScheduled(item)) {
                        millis2 = AppUtils.todayStartMillis();
                    } else {
                        DateTime it2 = item.creationDate;
                        DateFields dateFields2 = it2 == null ? null : it2.fields;
                        millis2 = AppUtils.toEpochMillis(DateTime.of(dateFields2, UtcOffset.UTC));
                    }
                    listener.onUpdate(isDone, isRepeatable2, position2, millis2, item.task);
                    return;
                }
        }
    }
}
