/*
 * Forwards a click on a checklist row to the owning holder's callback, and kind selects the event.
 * Kind 0 reports a schedule click with the task id and the item's start date. Any other kind
 * reports an item click with the task id and the row position captured at construction.
 */
package app.ui.items;

import android.view.View;

import app.ui.Intrinsics;

public final class ItemActionListener implements View.OnClickListener {

    public final int kind;
    public final ChecklistAddViewHolder owner;
    public final TaskDetailsItem item;
    public final int position;

    public ItemActionListener(ChecklistAddViewHolder whyNot, TaskDetailsItem taskSchedule, int position, int kind) {
        this.kind = kind;
        this.owner = whyNot;
        this.item = taskSchedule;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TaskDetailsItem taskSchedule = item;
        ChecklistAddViewHolder viewHolder = owner;
        switch (kind) {
            case 0:
                ChecklistAddViewHolder viewHolderFinal = viewHolder;
                TaskDetailsItem itemFinal = taskSchedule;
                Intrinsics.checkNotNullParameter("this$0", viewHolderFinal);
                Intrinsics.checkNotNullParameter("$item", itemFinal);
                viewHolderFinal.callback.onScheduleClick(itemFinal.task.id, itemFinal.startDate);
                return;
            default:
                ChecklistAddViewHolder ch = viewHolder;
                TaskDetailsItem clickedItem = taskSchedule;
                Intrinsics.checkNotNullParameter("this$0", ch);
                Intrinsics.checkNotNullParameter("$item", clickedItem);
                // The position field is final and set by the constructor, so a row that moves
                // keeps reporting its old position unless a new listener is attached.
                ch.callback.onItemClick(clickedItem.task.id, position);
        }
    }
}
