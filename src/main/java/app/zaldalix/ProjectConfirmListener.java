/*
 * Confirms the in-project quick-add dialog by turning the multiline input into task titles and
 * sending them as one SubmitTasks action, together with the project id, an optional repeat type id
 * and the selected date. The clicked dialog is then cancelled.
 */
package app.zaldalix;

import android.content.DialogInterface;

import app.ui2.ViewUtilsKt;

import tasks.TaskType;

import text.StringSplitter;
import text.Strings;

import java.util.ArrayList;

import ru.cylara.core.ui.model.RepeatType;
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog;
import ui.viewmodels.QuickAddTaskViewModel;

public final class ProjectConfirmListener implements DialogInterface.OnClickListener {
    public final QuickAddTaskInProjectDialog dialog;

    public ProjectConfirmListener(QuickAddTaskInProjectDialog quickAddTaskInProjectDialog) {
        this.dialog = quickAddTaskInProjectDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        QuickAddTaskInProjectDialog quickAddTaskInProjectDialog = this.dialog;
        // The orientation is marked locked and progress is shown before the submission is sent.
        quickAddTaskInProjectDialog.isOrientationLocked = true;
        quickAddTaskInProjectDialog.setProgressVisible(true);
        // One task per non-blank line of the input.
        Iterable parts = StringSplitter.split(ViewUtilsKt.trimEnd(quickAddTaskInProjectDialog.getBinding().taskInput.getText().toString()), new String[]{"\n"});
        ArrayList titles = new ArrayList();
        for (Object part : parts) {
            // Input "a\n \nb" splits into "a", " " and "b"; the whitespace-only part is dropped,
            // leaving two titles.
            if (!Strings.isBlank((String) part)) {
                titles.add(part);
            }
        }
        String projectType = quickAddTaskInProjectDialog.getArgs().projectType;
        Integer typeId = null;
        // typeId stays null unless bc.k_2.a matches the project type against "Tracker". In that
        // case it becomes the DAILY repeat type id and selectedDate is reset to 0, the same value
        // that clearing the deadline sets.
        if (projectType != null) {
            TaskType taskType = TaskType.TODO_LIST;
            if (bc.k_2.a(projectType, "Tracker")) {
                typeId = RepeatType.DAILY.getTypeId();
                quickAddTaskInProjectDialog.selectedDate = 0L;
            }
        }
        quickAddTaskInProjectDialog.getViewModel().actions.v(new QuickAddTaskViewModel.Action.SubmitTasks(titles, quickAddTaskInProjectDialog.getArgs().projectId, typeId, quickAddTaskInProjectDialog.selectedDate));
        dialogInterface.cancel();
    }
}
