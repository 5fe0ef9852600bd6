package app.tasks.ui;

import android.view.View;

import tasks.TaskType;

import ru.cylara.R;
import ru.cylara.core.ui.views.ProjectTypeSelectorView;

public final class ProjectTypeLabelClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The view is held, not its callback, so each click uses whatever selectionCallback the view
     * has at that moment.
     */
    public final ProjectTypeSelectorView selectorView;

    public ProjectTypeLabelClickListener(ProjectTypeSelectorView projectTypeSelectorView, int i) {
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
                // A view with no selection callback turns the click into a no-op.
                if (selectionCallback != null) {
                    selectionCallback.onTypeSelected(TaskType.TODO_LIST, R.string.view_type_list_label);
                    return;
                }
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectTypeSelectorView, "this$0");
                // Reports the table type with its label; with no selectionCallback set, nothing.
                if (projectTypeSelectorView.selectionCallback != null) {
                    projectTypeSelectorView.selectionCallback.onTypeSelected(TaskType.TABLE, R.string.view_type_table_label);
                }
                return;
            // Any kind other than 0 and 2 ends here, so kind 1 and unexpected values all report
            // BOARD.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(projectTypeSelectorView, "this$0");
                ProjectTypeSelectorView.SelectionCallback selectionCallback2 = projectTypeSelectorView.selectionCallback;
                if (selectionCallback2 != null) {
                    selectionCallback2.onTypeSelected(TaskType.BOARD, R.string.view_type_board_label);
                    return;
                }
                return;
        }
    }
}
