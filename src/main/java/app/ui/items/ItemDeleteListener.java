/*
 * Sends a delete request for the clicked task's id to the owning holder's callback. The shared
 * owner field is cast by kind: kind 0 expects a ChecklistAddViewHolder and any other kind a
 * TaskViewHolder. A listener built with a mismatched kind and owner therefore fails with
 * ClassCastException on click.
 */
package app.ui.items;

import android.view.View;

import app.ui.Intrinsics;

public final class ItemDeleteListener implements View.OnClickListener {

    public final int kind;
    public final com.woxthebox.draglistview.f_2.b_2 owner;
    public final TaskDetailsItem item;

    public ItemDeleteListener(com.woxthebox.draglistview.f_2.b_2 whyNeed, TaskDetailsItem taskSchedule, int position, int kind) {
        this.kind = kind;
        this.owner = whyNeed;
        this.item = taskSchedule;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TaskDetailsItem taskSchedule = item;
        com.woxthebox.draglistview.f_2.b_2 holder = owner;
        // Both branches report only item.task.id; they differ only in which holder type supplies
        // the callback.
        switch (kind) {
            case 0:
                ChecklistAddViewHolder viewHolder = (ChecklistAddViewHolder) holder;
                TaskDetailsItem itemFinal = taskSchedule;
                Intrinsics.checkNotNullParameter("this$0", viewHolder);
                Intrinsics.checkNotNullParameter("$item", itemFinal);
                viewHolder.callback.onDelete(itemFinal.task.id);
                return;
            default:
                TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
                int flags = TaskViewHolder.NO_FLAGS;
                TaskDetailsItem protectedVal = taskSchedule;
                Intrinsics.checkNotNullParameter("this$0", taskViewHolder);
                Intrinsics.checkNotNullParameter("$item", protectedVal);
                taskViewHolder.callback.onDelete(protectedVal.task.id);
        }
    }
}
