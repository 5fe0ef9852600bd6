/*
 * Click listener that passes a tapped task row's task id and plan date to the callback's
 * setDueDate. The item and callback are fixed when the listener is built, so one instance serves
 * exactly one row.
 */
package app.items;

import android.view.View;

import app.ui.items.TaskTableItem;

import checks.ArgumentChecks;

public final class DueDateClickListener implements View.OnClickListener {
    public final TaskCallbacks callback;
    public final TaskTableItem item;
    /**
     * Selector read in onClick; here both branches of the switch make the same call.
     */
    public final int switchId;

    public DueDateClickListener(TaskCallbacks taskCallbacks, TaskTableItem taskTableItem, int i) {
        this.switchId = i;
        this.callback = taskCallbacks;
        this.item = taskTableItem;
    }

    @Override
    public void onClick(View v) {
        int i = this.switchId;
        TaskTableItem item = this.item;
        TaskCallbacks callback = this.callback;
        // Any switchId, 0 or otherwise, ends in the same setDueDate call with item.taskId and
        // item.planDate.
        switch (i) {
            case 0:
                ArgumentChecks.checkParameter("$callback", callback);
                ArgumentChecks.checkParameter("$item", item);
                callback.setDueDate(item.taskId, item.planDate);
                return;
            default:
                ArgumentChecks.checkParameter("$callback", callback);
                ArgumentChecks.checkParameter("$item", item);
                callback.setDueDate(item.taskId, item.planDate);
                return;
        }
    }
}
