/*
 * Handles clicks in the in-project quick-add dialog: kind 0 hides the calendar and status panels,
 * and any other kind resets the deadline picker and hides the calendar.
 */
package app.zaldalix;

import android.view.View;

import app.collections.DateEmpty;

import ru.cleverpumpkin.calendar.CalendarView;
import ru.cylara.R;
import ru.cylara.ui.dialogs.QuickAddTaskInProjectDialog;

public final class ProjectDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final QuickAddTaskInProjectDialog dialog;

    public ProjectDialogClickListener(QuickAddTaskInProjectDialog quickAddTaskInProjectDialog, int i) {
        this.kind = i;
        this.dialog = quickAddTaskInProjectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        QuickAddTaskInProjectDialog quickAddTaskInProjectDialog = this.dialog;
        switch (i) {
            case 0:
                quickAddTaskInProjectDialog.setCalendarVisible(false);
                quickAddTaskInProjectDialog.setStatusesVisible(false);
                return;
            default:
                // Clears the chosen deadline.
                CalendarView calendarView = quickAddTaskInProjectDialog.getBinding().calendarView;
                DateEmpty dateEmpty = DateEmpty.INSTANCE;
                calendarView.t.clear();
                calendarView.d(dateEmpty);
                // 0L is the same value ProjectConfirmListener sends for tracker projects, and the
                // label switches to the no_deadline string so the text matches the zeroed date.
                quickAddTaskInProjectDialog.selectedDate = 0L;
                quickAddTaskInProjectDialog.getBinding().deadlineText.setText(quickAddTaskInProjectDialog.o().getString(R.string.no_deadline));
                // The calendar is hidden last, after its state and the label have been reset.
                quickAddTaskInProjectDialog.setCalendarVisible(false);
                return;
        }
    }
}
