/*
 * Binds a day entry laid out as a LinearLayout with a day name, a TaskStateView and a Lottie
 * animation view. bind finds the three children in that order and throws an exception naming the
 * first one that is missing.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ru.cylara.R;
import ru.cylara.core.ui.views.TaskStateView;
import app.tasks.ui.ViewFinder;

public final class DayTaskBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView dayName;

    public final TaskStateView taskState;

    public final LottieAnimationView taskStateAnimView;

    public DayTaskBinding(LinearLayout rootView, TextView dayName,
        TaskStateView taskState, LottieAnimationView taskStateAnimView) {
      this.rootView = rootView;
      this.dayName = dayName;
      this.taskState = taskState;
      this.taskStateAnimView = taskStateAnimView;
    }

    @Override
    public final View getRoot() {
      return rootView;
    }

    public static DayTaskBinding bind(View rootView) {
        int id;
        // A null lookup breaks out with id left at the missing child's resource id, which the code
        // after the block turns into its name.
        missingId: {
          id = R.id.dayName;
          TextView dayName = ViewFinder.findChildView(rootView, id);
          if (dayName == null) {
            break missingId;
          }

          id = R.id.taskState;
          TaskStateView taskState = ViewFinder.findChildView(rootView, id);
          if (taskState == null) {
            break missingId;
          }

          id = R.id.taskStateAnimView;
          LottieAnimationView taskStateAnimView = ViewFinder.findChildView(rootView, id);
          if (taskStateAnimView == null) {
            break missingId;
          }

          // The root is cast to LinearLayout only after every child is found. A root of another
          // class with all children present therefore fails with ClassCastException rather than
          // the missing-view error.
          return new DayTaskBinding((LinearLayout) rootView, dayName, taskState, taskStateAnimView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
