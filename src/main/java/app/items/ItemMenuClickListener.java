/*
 * Click listener for a task details item that tells the action listener either that the repeat
 * setting changed or that the task was clicked. The switchId passed at construction picks which of
 * the two, and both take the task id from item.task.
 */
package app.items;

import android.view.View;

import app.ui.items.TaskDetailsItem;

import checks.ArgumentChecks;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final TaskActionListener listener;
    public final TaskDetailsItem item;
    public final int switchId;

    public ItemMenuClickListener(TaskActionListener taskActionListener, TaskDetailsItem taskDetailsItem, int i) {
        this.switchId = i;
        this.listener = taskActionListener;
        this.item = taskDetailsItem;
    }

    @Override
    public void onClick(View v) {
        int i = this.switchId;
        TaskDetailsItem item = this.item;
        TaskActionListener listener = this.listener;
        // switchId 0 sends onRepeatChanged with the task id and item.startDate; any other value,
        // for example 2, sends onTaskClicked with the task id only.
        switch (i) {
            case 0:
                ArgumentChecks.checkParameter("$callback", listener);
                ArgumentChecks.checkParameter("$item", item);
                listener.onRepeatChanged(item.task.taskId, item.startDate);
                return;
            default:
                ArgumentChecks.checkParameter("$callback", listener);
                ArgumentChecks.checkParameter("$item", item);
                listener.onTaskClicked(item.task.taskId);
                return;
        }
    }
}
