/*
 * Binds five ProjectTypeView choices under a root view: board, calendar, table, to-do list and
 * tracker. bind looks them up in that fixed order and creates the binding only when all five are
 * found. Otherwise it throws a NullPointerException naming the first absent view.
 */
package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.cylara.R;
import ru.cylara.core.ui.views.ProjectTypeView;
import app.tasks.ui.ViewFinder;

public final class ProjectTypesBinding implements ViewBinding {
    public final View rootView;

    public final ProjectTypeView board;

    public final ProjectTypeView calendar;

    public final ProjectTypeView table;

    public final ProjectTypeView toDoList;

    public final ProjectTypeView tracker;
    public ProjectTypesBinding(View view,ProjectTypeView board,ProjectTypeView calendar,ProjectTypeView table,ProjectTypeView toDoList,ProjectTypeView tracker) {
        this.rootView = view;
        {this.board=board;this.calendar=calendar;this.table=table;this.toDoList=toDoList;this.tracker= tracker; }
    }
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ProjectTypesBinding bind(View rootView) {
        int id;
        missingId: {
          id = R.id.board;
          ProjectTypeView board = ViewFinder.findChildView(rootView, id);
          if (board == null) {
            break missingId;
          }

          id = R.id.calendar;
          ProjectTypeView calendar = ViewFinder.findChildView(rootView, id);
          if (calendar == null) {
            break missingId;
          }

          id = R.id.table;
          ProjectTypeView table = ViewFinder.findChildView(rootView, id);
          if (table == null) {
            break missingId;
          }

          id = R.id.toDoList;
          ProjectTypeView toDoList = ViewFinder.findChildView(rootView, id);
          if (toDoList == null) {
            break missingId;
          }

          id = R.id.tracker;
          ProjectTypeView tracker = ViewFinder.findChildView(rootView, id);
          if (tracker == null) {
            break missingId;
          }

          return new ProjectTypesBinding(rootView, board, calendar, table, toDoList, tracker);
        }
        // getResourceName gives the full package, type and entry name for the id, and the
        // exception message carries that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
