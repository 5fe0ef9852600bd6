/*
 * Holds the views of a task detail screen: labels, a scroll view, containers and a repeat switch,
 * next to nested bindings for sections, all under a CoordinatorLayout root. The constructor stores
 * its twenty arguments as given, without lookups or null checks. Whoever builds it must therefore
 * already have found every view. getRoot returns the stored root.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ui.binding.AppBarBinding;
import ui.binding.ConstraintBinding;
import ui.binding.StatusBinding;
import ru.cylara.core.ui.views.TaskWeeklyRepeatRuleView;

public final class TaskDetailBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final AddLinkBinding toolbarLayout;

  public final View dividerView;

  public final TextView titleLabel;

  public final MultiLayoutBinding detailsSection;

  public final StatusBinding weeklyRepeat;

  /**
   * dateSection and reminderSection have the same type, and only their position in the constructor
   * tells them apart.
   */
  public final AppBarBinding dateSection;

  public final ConstraintBinding repeatSection;

  public final TextView startLabel;

  public final TextView endLabel;

  public final LinearLayout repeatContainer;

  public final NestedScrollView nestedScroll;

  public final TextView repeatDaysLabel;

  public final TextView repeatEndLabel;

  public final TextView repeatSummary;

  public final AppBarBinding reminderSection;

  public final LinearLayout reminderContainer;

  public final SwitchMaterial repeatSwitch;

  public final TextView reminderLabel;

  public final TaskWeeklyRepeatRuleView weeklyRepeatRuleView;

  /**
   * Many parameters share a type, such as the TextView labels and the two AppBarBinding sections,
   * so two swapped arguments still compile and put views into the wrong fields.
   */
  public TaskDetailBinding(CoordinatorLayout rootView,
      AddLinkBinding toolbarLayout, View dividerView,
      TextView titleLabel, MultiLayoutBinding detailsSection,
      StatusBinding weeklyRepeat, AppBarBinding dateSection,
      ConstraintBinding repeatSection, TextView startLabel,
      TextView endLabel, LinearLayout repeatContainer,
      NestedScrollView nestedScroll, TextView repeatDaysLabel,
      TextView repeatEndLabel, TextView repeatSummary,
      AppBarBinding reminderSection, LinearLayout reminderContainer,
      SwitchMaterial repeatSwitch, TextView reminderLabel,
      TaskWeeklyRepeatRuleView weeklyRepeatRuleView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.dividerView = dividerView;
    this.titleLabel = titleLabel;
    this.detailsSection = detailsSection;
    this.weeklyRepeat = weeklyRepeat;
    this.dateSection = dateSection;
    this.repeatSection = repeatSection;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.repeatContainer = repeatContainer;
    this.nestedScroll = nestedScroll;
    this.repeatDaysLabel = repeatDaysLabel;
    this.repeatEndLabel = repeatEndLabel;
    this.repeatSummary = repeatSummary;
    this.reminderSection = reminderSection;
    this.reminderContainer = reminderContainer;
    this.repeatSwitch = repeatSwitch;
    this.reminderLabel = reminderLabel;
    this.weeklyRepeatRuleView = weeklyRepeatRuleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
