/*
 * Binds one swipeable task row: a SwipeLayout root holding a ConstraintLayout task view, a state
 * view with an animation and a click frame, a date view, several icons and a delete button. bind
 * looks up sixteen children by id in a fixed order. It stops at the first one that returns null
 * and throws a NullPointerException naming that id. Otherwise it builds the binding. The root is
 * stored twice, as rootView and as swipeLayout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBindings;
import ru.cylara.R;
import ru.cylara.core.ui.views.TaskPlanDateView;
import ru.cylara.core.ui.views.TaskStateView;

public final class TaskItemBinding2 implements ViewBinding {
  public final SwipeLayout rootView;

  public final ImageView assigneeImage;

  public final View assigneeImageClicker;

  public final LinearLayout bottomWrapper;

  public final ImageView iconAttachments;

  public final ImageView iconChecklist;

  public final ImageView iconDescription;

  public final ImageView iconRepeatingTask;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view it was
   * given.
   */
  public final SwipeLayout swipeLayout;

  public final TaskPlanDateView taskDate;

  public final ImageButton taskDeleteButton;

  public final TextView taskName;

  public final TaskStateView taskState;

  public final LottieAnimationView taskStateAnimView;

  public final FrameLayout taskStateClick;

  public final ConstraintLayout taskView;

  public TaskItemBinding2(SwipeLayout rootView, ImageView assigneeImage,
      View assigneeImageClicker, LinearLayout bottomWrapper,
      ImageView iconAttachments, ImageView iconChecklist,
      ImageView iconDescription, ImageView iconRepeatingTask,
      SwipeLayout swipeLayout, TaskPlanDateView taskDate,
      ImageButton taskDeleteButton, TextView taskName,
      TaskStateView taskState, LottieAnimationView taskStateAnimView,
      FrameLayout taskStateClick, ConstraintLayout taskView) {
    this.rootView = rootView;
    this.assigneeImage = assigneeImage;
    this.assigneeImageClicker = assigneeImageClicker;
    this.bottomWrapper = bottomWrapper;
    this.iconAttachments = iconAttachments;
    this.iconChecklist = iconChecklist;
    this.iconDescription = iconDescription;
    this.iconRepeatingTask = iconRepeatingTask;
    this.swipeLayout = swipeLayout;
    this.taskDate = taskDate;
    this.taskDeleteButton = taskDeleteButton;
    this.taskName = taskName;
    this.taskState = taskState;
    this.taskStateAnimView = taskStateAnimView;
    this.taskStateClick = taskStateClick;
    this.taskView = taskView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * bottomBorder and iconContainer must also be present, even though their views are not kept.
   * Without either of them, bind throws.
   */
  public static TaskItemBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.assigneeImage;
      ImageView assigneeImage = ViewBindings.findChildViewById(rootView, id);
      if (assigneeImage == null) {
        break missingId;
      }

      id = R.id.assigneeImageClicker;
      View assigneeImageClicker = ViewBindings.findChildViewById(rootView, id);
      if (assigneeImageClicker == null) {
        break missingId;
      }

      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.bottomWrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.iconAttachments;
      ImageView iconAttachments = ViewBindings.findChildViewById(rootView, id);
      if (iconAttachments == null) {
        break missingId;
      }

      id = R.id.iconChecklist;
      ImageView iconChecklist = ViewBindings.findChildViewById(rootView, id);
      if (iconChecklist == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FlexboxLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iconDescription;
      ImageView iconDescription = ViewBindings.findChildViewById(rootView, id);
      if (iconDescription == null) {
        break missingId;
      }

      id = R.id.iconRepeatingTask;
      ImageView iconRepeatingTask = ViewBindings.findChildViewById(rootView, id);
      if (iconRepeatingTask == null) {
        break missingId;
      }

      // No lookup is needed here, because the swipe layout is the root itself. The cast sits
      // between the icon lookups and the task lookups. If the root is not a SwipeLayout,
      // ClassCastException is thrown once the nine lookups above pass, even when a later id such
      // as taskDate is also missing.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.taskDate;
      TaskPlanDateView taskDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDate == null) {
        break missingId;
      }

      id = R.id.taskDeleteButton;
      ImageButton taskDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (taskDeleteButton == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskState;
      TaskStateView taskState = ViewBindings.findChildViewById(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.taskStateAnimView;
      LottieAnimationView taskStateAnimView = ViewBindings.findChildViewById(rootView, id);
      if (taskStateAnimView == null) {
        break missingId;
      }

      id = R.id.taskStateClick;
      FrameLayout taskStateClick = ViewBindings.findChildViewById(rootView, id);
      if (taskStateClick == null) {
        break missingId;
      }

      id = R.id.taskView;
      ConstraintLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the cast to SwipeLayout above has
      // already succeeded.
      return new TaskItemBinding2((SwipeLayout) rootView, assigneeImage, assigneeImageClicker,
          bottomWrapper, iconAttachments, iconChecklist, iconDescription, iconRepeatingTask,
          swipeLayout, taskDate, taskDeleteButton, taskName, taskState, taskStateAnimView,
          taskStateClick, taskView);
    }
    // For example, if taskStateClick is missing, id holds R.id.taskStateClick and the message ends
    // with that id's resource name, resolved through rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
