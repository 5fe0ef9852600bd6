/*
 * Binds a zoomed task-state row made of the name text, a TaskStateViewZoomed, a Lottie animation
 * and the click frame over the state. bind requires a bottomBorder view that it does not keep,
 * then looks up the four stored children in order and throws on the first one that is absent. The
 * constructor stores its arguments unchanged.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.tasks.ui.ViewFinder;
import ru.cylara.R;
import ru.cylara.core.ui.views.TaskStateViewZoomed;

public final class TaskStateZoomedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout taskLayout;

  public final TextView taskName;

  public final TaskStateViewZoomed taskState;

  public final LottieAnimationView taskStateAnimView;

  public final FrameLayout taskStateClick;

  public TaskStateZoomedBinding(ConstraintLayout rootView, ConstraintLayout taskLayout,
      TextView taskName, TaskStateViewZoomed taskState, LottieAnimationView taskStateAnimView,
      FrameLayout taskStateClick) {
    this.rootView = rootView;
    this.taskLayout = taskLayout;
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
  public static TaskStateZoomedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBorder;
      if (ViewFinder.find(rootView, id) == null) {
        break missingId;
      }

      // The root doubles as taskLayout; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the bottomBorder check.
      ConstraintLayout taskLayout = (ConstraintLayout) rootView;

      id = R.id.taskName;
      TextView taskName = (TextView) ViewFinder.find(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskState;
      TaskStateViewZoomed taskState = (TaskStateViewZoomed) ViewFinder.find(rootView, id);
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

      // The same cast root is passed as both rootView and taskLayout, so the two fields refer to
      // one object and getRoot returns it.
      return new TaskStateZoomedBinding(taskLayout, taskLayout, taskName, taskState,
          taskStateAnimView, taskStateClick);
    }
    // id still holds the id whose lookup broke out, for example R.id.taskName when only the name
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
