/*
 * Reports one fixed project type to a ProjectTypeSelectorView's selection callback when clicked.
 * Kind 0 sends TRACKER with the tracker label, and any other kind sends CALENDAR with the calendar
 * label.
 */
package app.tasks.ui;

import android.view.View;

import tasks.TaskType;

import ru.cylara.R;
import ru.cylara.core.ui.views.ProjectTypeSelectorView;

public final class ProjectTypeCalendarClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The view is held, not its callback, so selectionCallback is read at click time and one
     * assigned after this listener was created is still used.
     */
    public final ProjectTypeSelectorView selectorView;

    public ProjectTypeCalendarClickListener(ProjectTypeSelectorView projectTypeSelectorView, int i) {
        this.kind = i;
        this.selectorView = projectTypeSelectorView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ProjectTypeSelectorView projectTypeSelectorView = this.selectorView;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectTypeSelectorView, "this$0");
                ProjectTypeSelectorView.SelectionCallback selectionCallback = projectTypeSelectorView.selectionCallback;
                // Without a selection callback the click does nothing and throws nothing.
                if (selectionCallback != null) {
                    selectionCallback.onTypeSelected(TaskType.TRACKER, R.string.view_type_tracker_label);
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectTypeSelectorView, "this$0");
                ProjectTypeSelectorView.SelectionCallback selectionCallback2 = projectTypeSelectorView.selectionCallback;
                // The same null guard applies here, so clicks before a callback is set are
                // dropped.
                if (selectionCallback2 != null) {
                    selectionCallback2.onTypeSelected(TaskType.CALENDAR, R.string.view_type_calendar_label);
                    return;
                }
                return;
        }
    }
}
