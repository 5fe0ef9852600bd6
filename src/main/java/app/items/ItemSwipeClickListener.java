/*
 * Click listener for the delete control on a swiped task details row. On a tap it first closes
 * every open swipe row through the shared binder. It then asks the action listener to delete the
 * task, identified by both its task id and its project id. The clicked View parameter is not used.
 */
package app.items;

import android.view.View;

import app.ui.items.TaskDetailsItem;

import checks.ArgumentChecks;

import data.model.ProjectTaskDTO;

import swipe.SwipeAdapterHelper;
import swipe.SwipeViewBinder;

public final class ItemSwipeClickListener implements View.OnClickListener {
    public final SwipeViewBinder swipeViewBinder;
    public final TaskDetailsItem item;
    public final TaskActionListener listener;

    public ItemSwipeClickListener(SwipeViewBinder swipeViewBinder, TaskActionListener taskActionListener, TaskDetailsItem taskDetailsItem) {
        this.swipeViewBinder = swipeViewBinder;
        this.listener = taskActionListener;
        this.item = taskDetailsItem;
    }

    @Override
    public void onClick(View item) {
        // The field's SwipeViewBinder is used here through the SwipeAdapterHelper type, which is
        // where closeAll is reached.
        SwipeAdapterHelper swipeViewBinder = this.swipeViewBinder;
        ArgumentChecks.checkParameter("$itemManager", swipeViewBinder);
        TaskActionListener listener = this.listener;
        ArgumentChecks.checkParameter("$callback", listener);
        TaskDetailsItem taskDetailsItem = this.item;
        ArgumentChecks.checkParameter("$item", taskDetailsItem);
        // Swipe rows are closed before the delete callback runs, so none are still open when the
        // listener acts on the deletion.
        swipeViewBinder.closeAll();
        ProjectTaskDTO projectTaskDTO = taskDetailsItem.task;
        // Both ids come from the same ProjectTaskDTO, so the task is named together with the
        // project it belongs to.
        listener.deleteTask(projectTaskDTO.taskId, projectTaskDTO.projectId);
    }
}
