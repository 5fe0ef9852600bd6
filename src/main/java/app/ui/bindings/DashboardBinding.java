/*
 * Holds the dashboard screen's views under a CoordinatorLayout root. These are a toolbar binding,
 * a search input and title, a bar chart and a RecyclerView. They also include three
 * DashboardWidgetViews, notification views for offline state, added tasks and completed tasks,
 * plus progress and empty-state indicators. getRoot returns the CoordinatorLayout, and the class
 * only keeps the references its constructor receives.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;

import ru.cylara.core.ui.views.DashboardWidgetView;
import ru.cylara.core.ui.views.OfflineNotificationView;
import ru.cylara.core.ui.views.TaskAddedNotificationView;
import ru.cylara.core.ui.views.TasksCompletedNotificationView;
import ui.binding.ToolbarBinding;
import androidx.viewbinding.ViewBinding;

public final class DashboardBinding implements ViewBinding {
    public final BarChart chart;
    public final FrameLayout contentFrame;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View divider;
    public final LottieAnimationView emptyAnimation;
    public final DashboardWidgetView firstWidget;
    /**
     * This is another binding rather than a view; the toolbar's views are reached through its own
     * fields.
     */
    public final ToolbarBinding header;
    public final OfflineNotificationView offlineNotification;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final DashboardWidgetView secondWidget;
    public final CoordinatorLayout rootView;
    public final ImageButton backButton;
    public final EditText searchInput;
    public final TaskAddedNotificationView taskAddedNotification;
    public final TasksCompletedNotificationView tasksCompletedNotification;
    public final TextView titleText;
    public final DashboardWidgetView thirdWidget;

    /**
     * The seventeen arguments do not follow field order. The three DashboardWidgetView arguments
     * share a type, so passing them out of order compiles but swaps the widgets. Each argument is
     * stored unchanged, with no null check.
     */
    public DashboardBinding(CoordinatorLayout rootView, ImageButton backButton, ToolbarBinding header, LottieAnimationView emptyAnimation, OfflineNotificationView offlineNotification, View divider, BarChart chart, ProgressBar progressBar, FrameLayout contentFrame, TaskAddedNotificationView taskAddedNotification, TasksCompletedNotificationView tasksCompletedNotification, EditText searchInput, TextView titleText, RecyclerView recyclerView, DashboardWidgetView firstWidget, DashboardWidgetView secondWidget, DashboardWidgetView thirdWidget) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.header = header;
        this.emptyAnimation = emptyAnimation;
        this.offlineNotification = offlineNotification;
        this.divider = divider;
        this.chart = chart;
        this.progressBar = progressBar;
        this.contentFrame = contentFrame;
        this.taskAddedNotification = taskAddedNotification;
        this.tasksCompletedNotification = tasksCompletedNotification;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.firstWidget = firstWidget;
        this.secondWidget = secondWidget;
        this.thirdWidget = thirdWidget;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
