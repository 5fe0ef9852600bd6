/*
 * Binds a task row rooted in a ConstraintLayout: the assignee image and its click target, four
 * indicator icons, the plan date, the name, the state view, a Lottie animation for the state and a
 * click frame around it. bind checks the children one by one in a fixed order and then either
 * builds the binding or throws. The constructor on its own stores whatever it is given. The root
 * appears twice, as rootView and as taskLayout, and both point to the same object when bind
 * creates the instance.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

import app.tasks.ui.ViewFinder;
import ru.cylara.R;
import ru.cylara.core.ui.views.TaskPlanDateView;
import ru.cylara.core.ui.views.TaskStateView;

public final class TaskItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView assigneeImage;

  public final View assigneeImageClicker;

  public final ImageView iconAttachments;

  public final ImageView iconChecklist;

  public final ImageView iconDescription;

  public final ImageView iconRepeatingTask;

  public final ConstraintLayout taskLayout;

  public final TaskPlanDateView taskDate;

  public final TextView taskName;

  public final TaskStateView taskState;

  public final LottieAnimationView taskStateAnimView;

  public final FrameLayout taskStateClick;

  public TaskItemBinding(ConstraintLayout rootView, ImageView assigneeImage,
      View assigneeImageClicker, ImageView iconAttachments, ImageView iconChecklist,
      ImageView iconDescription, ImageView iconRepeatingTask, ConstraintLayout taskLayout,
      TaskPlanDateView taskDate, TextView taskName, TaskStateView taskState,
      LottieAnimationView taskStateAnimView, FrameLayout taskStateClick) {
    this.rootView = rootView;
    this.assigneeImage = assigneeImage;
    this.assigneeImageClicker = assigneeImageClicker;
    this.iconAttachments = iconAttachments;
    this.iconChecklist = iconChecklist;
    this.iconDescription = iconDescription;
    this.iconRepeatingTask = iconRepeatingTask;
    this.taskLayout = taskLayout;
    this.taskDate = taskDate;
    this.taskName = taskName;
    this.taskState = taskState;
    this.taskStateAnimView = taskStateAnimView;
    this.taskStateClick = taskStateClick;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  // Looks up every required child view; throws naming the first one that is missing.
  public static TaskItemBinding bind(View rootView) {
    int id;
    // The id is assigned before every lookup so that a break leaves it on the failing view; checks
    // run in the written order, so if assigneeImage and taskName are both absent the message names
    // assigneeImage.
    missingId: {
      id = R.id.assigneeImage;
      ImageView assigneeImage = (ImageView) ViewFinder.find(rootView, id);
      if (assigneeImage == null) {
        break missingId;
      }

      id = R.id.assigneeImageClicker;
      View assigneeImageClicker = ViewFinder.find(rootView, id);
      if (assigneeImageClicker == null) {
        break missingId;
      }

      // bottomBorder is required but not kept: its absence throws, yet the binding has no field
      // for it.
      id = R.id.bottomBorder;
      if (ViewFinder.find(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iconAttachments;
      ImageView iconAttachments = (ImageView) ViewFinder.find(rootView, id);
      if (iconAttachments == null) {
        break missingId;
      }

      id = R.id.iconChecklist;
      ImageView iconChecklist = (ImageView) ViewFinder.find(rootView, id);
      if (iconChecklist == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      // The cast to FlexboxLayout runs before the null test; a null passes the cast, a view of
      // another type throws ClassCastException here, and the container that is found is then
      // dropped.
      if ((FlexboxLayout) ViewFinder.find(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iconDescription;
      ImageView iconDescription = (ImageView) ViewFinder.find(rootView, id);
      if (iconDescription == null) {
        break missingId;
      }

      id = R.id.iconRepeatingTask;
      ImageView iconRepeatingTask = (ImageView) ViewFinder.find(rootView, id);
      if (iconRepeatingTask == null) {
        break missingId;
      }

      // No lookup happens here: taskLayout is the root itself, and this cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the checks below run.
      ConstraintLayout taskLayout = (ConstraintLayout) rootView;

      id = R.id.taskDate;
      TaskPlanDateView taskDate = (TaskPlanDateView) ViewFinder.find(rootView, id);
      if (taskDate == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = (TextView) ViewFinder.find(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskState;
      TaskStateView taskState = (TaskStateView) ViewFinder.find(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.taskStateAnimView;
      LottieAnimationView taskStateAnimView = (LottieAnimationView) ViewFinder.find(rootView, id);
      if (taskStateAnimView == null) {
        break missingId;
      }

      id = R.id.taskStateClick;
      FrameLayout taskStateClick = (FrameLayout) ViewFinder.find(rootView, id);
      if (taskStateClick == null) {
        break missingId;
      }

      return new TaskItemBinding((ConstraintLayout) rootView, assigneeImage, assigneeImageClicker,
          iconAttachments, iconChecklist, iconDescription, iconRepeatingTask, taskLayout,
          taskDate, taskName, taskState, taskStateAnimView, taskStateClick);
    }
    // Reached only through a break; getResourceName turns the stored id into its package-qualified
    // name, so the exception message reads as a resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
