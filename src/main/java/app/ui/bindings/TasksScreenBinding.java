/*
 * Holds the views of a tasks screen rooted in a ConstraintLayout: an image button, project and
 * search toolbars, a progress bar, a filter view, an overlay frame, a task-added notification and
 * an edit field, plus contentHolder, which is a nested binding rather than a view. The constructor
 * is the only way in, and it checks none of these references for null or type. getRoot returns
 * rootView.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cylara.core.ui.views.ProjectToolbarView;
import ru.cylara.core.ui.views.SearchToolbarView;
import ru.cylara.core.ui.views.TaskAddedNotificationView;
import ru.cylara.core.ui.views.TasksFilterView;
import ui.binding.DialogButtonsBinding;

public final class TasksScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton imageButton;

  public final ProjectToolbarView projectToolbar;

  public final SearchToolbarView searchToolbar;

  /**
   * A binding, not a view: its layout is reached through its own getRoot or fields.
   */
  public final DialogButtonsBinding contentHolder;

  public final ProgressBar progressBar;

  public final TasksFilterView tasksFilter;

  public final FrameLayout overlayContainer;

  public final TaskAddedNotificationView taskAddedNotification;

  public final EditText editText;

  public TasksScreenBinding(ConstraintLayout rootView, ImageButton imageButton,
      ProjectToolbarView projectToolbar, SearchToolbarView searchToolbar,
      DialogButtonsBinding contentHolder, ProgressBar progressBar, TasksFilterView tasksFilter,
      FrameLayout overlayContainer, TaskAddedNotificationView taskAddedNotification,
      EditText editText) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.projectToolbar = projectToolbar;
    this.searchToolbar = searchToolbar;
    this.contentHolder = contentHolder;
    this.progressBar = progressBar;
    this.tasksFilter = tasksFilter;
    this.overlayContainer = overlayContainer;
    this.taskAddedNotification = taskAddedNotification;
    this.editText = editText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
