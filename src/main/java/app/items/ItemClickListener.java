/*
 * Click listener for a task table row that routes a tap to the callback as either a delete or an
 * open request for the row's task id. The switchId given at construction fixes which of the two
 * actions this instance performs.
 */
package app.items;

import android.view.View;

import app.ui.items.TaskTableItem;

import checks.ArgumentChecks;

public final class ItemClickListener implements View.OnClickListener {
    public final TaskCallbacks callback;
    public final TaskTableItem item;
    public final int switchId;

    public ItemClickListener(TaskCallbacks taskCallbacks, TaskTableItem taskTableItem, int i) {
        this.switchId = i;
        this.callback = taskCallbacks;
        this.item = taskTableItem;
    }

    @Override
    public void onClick(View v) {
        int i = this.switchId;
        TaskTableItem item = this.item;
        TaskCallbacks callback = this.callback;
        // switchId 0 calls onDeleteTask, and every other value calls onOpenTask; for example, a
        // listener built with 1 opens item.taskId.
        switch (i) {
            case 0:
                ArgumentChecks.checkParameter("$callback", callback);
                ArgumentChecks.checkParameter("$item", item);
                callback.onDeleteTask(item.taskId);
                return;
            default:
                ArgumentChecks.checkParameter("$callback", callback);
                ArgumentChecks.checkParameter("$item", item);
                callback.onOpenTask(item.taskId);
                return;
        }
    }
}
