/*
 * Holds direct references to the views of a board screen whose root is a SwipeRefreshLayout, so
 * callers reach each child through a final field instead of searching the hierarchy. The
 * constructor is the only way to fill it, and it stores every argument unchanged with no null or
 * type check. getRoot hands back the rootView field, so whatever view is passed first is the one a
 * host attaches. Two fields, emptyState and bottomBar, are nested bindings rather than views, so
 * their own getRoot gives the matching view within this layout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.woxthebox.draglistview.BoardView;

import ru.cylara.core.ui.views.TasksCompletedNotificationView;
import ui.binding.EmptyStateBinding;

public final class BoardRefreshBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final BoardView boardView;

  public final ScrollView scrollContainer;

  public final EmptyFilterResultBinding emptyState;

  public final EmptyStateBinding bottomBar;

  public final LottieAnimationView animationView;

  public final MaterialButton actionButton;

  /**
   * Typed the same as rootView but stored separately; the constructor does not require the two to
   * be the same layout.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final TasksCompletedNotificationView completedNotification;

  public final CardView cardView;

  public final FrameLayout frameTop;

  public final ImageView imageTop;

  public final FrameLayout frameBottom;

  public final ImageView imageBottom;

  public BoardRefreshBinding(SwipeRefreshLayout rootView,
      BoardView boardView, ScrollView scrollContainer,
      EmptyFilterResultBinding emptyState, EmptyStateBinding bottomBar,
      LottieAnimationView animationView, MaterialButton actionButton,
      SwipeRefreshLayout refreshLayout,
      TasksCompletedNotificationView completedNotification, CardView cardView,
      FrameLayout frameTop, ImageView imageTop, FrameLayout frameBottom,
      ImageView imageBottom) {
    this.rootView = rootView;
    this.boardView = boardView;
    this.scrollContainer = scrollContainer;
    this.emptyState = emptyState;
    this.bottomBar = bottomBar;
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.refreshLayout = refreshLayout;
    this.completedNotification = completedNotification;
    this.cardView = cardView;
    this.frameTop = frameTop;
    this.imageTop = imageTop;
    this.frameBottom = frameBottom;
    this.imageBottom = imageBottom;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
