/*
 * Holds the calendar screen's views as one ViewBinding: a LinearLayout root plus eleven children
 * such as the back button, calendar, task list and task input. Nothing here looks the views up;
 * the constructor takes them ready-made and getRoot hands back the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.cleverpumpkin.calendar.CalendarView;
import ru.cylara.core.ui.views.AddTaskEditText;

public final class CalendarScreenBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Stores each argument as given with no null check, so a caller that passes null gets a
     * binding whose matching field is null.
     */
    public CalendarScreenBinding(LinearLayout root,ImageButton backButton,CalendarView calendar,ImageView taskState,TextView monthTitle,TextView dayOfWeekLabel,ConstraintLayout header,View divider,ConstraintLayout content,RecyclerView taskList,TextView emptyText,AddTaskEditText input) {
{this.root=root;this.backButton=backButton;this.calendar=calendar;this.taskState=taskState;this.monthTitle=monthTitle;this.dayOfWeekLabel=dayOfWeekLabel;this.header=header;this.divider=divider;this.content=content;this.taskList=taskList;this.emptyText=emptyText;this.input=input; }
    }
    @Override
    public final View getRoot() {
        return root; }
        public final RecyclerView taskList;
public final TextView dayOfWeekLabel;
public final TextView monthTitle;
public final ConstraintLayout header;
public final AddTaskEditText input;
public final View divider;
public final TextView emptyText;
    public final CalendarView calendar;
public final ConstraintLayout content;
public final ImageView taskState;
public final ImageButton backButton;
}
