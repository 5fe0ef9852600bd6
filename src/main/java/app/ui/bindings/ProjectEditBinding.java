/*
 * Binds a project edit screen whose layout nests several included sub-layouts, and returns plain
 * views together with nested bindings for those includes. bind walks the ids in a fixed order. For
 * each include it finds the include's view under the root, looks up that view's children under it,
 * wraps them in a nested binding and then goes back to root-level lookups. The local idOwner
 * follows this walk so the failure message is resolved through the view being searched. Several
 * lookups only check that a view exists, and their views are not kept.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.tasks.ui.h0_2;
import ui.binding.AppBarBinding;
import ui.binding.ContainerBinding;
import ui.binding.FilterBarBinding;
import ru.cylara.R;
import ru.cylara.core.ui.views.ProjectTypeSelectorView;

public final class ProjectEditBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Built from the included app bar; the same AppBarLayout is passed as both its root and its
   * second argument.
   */
  public final MultiLayoutBinding appBar;

  public final FilterBarBinding colorCoding;

  public final AppBarBinding containerDefault;

  public final ContainerBinding containerDescription;

  /**
   * Filled by ProjectOwnerBinding.bind on the included owner view rather than by lookups in this
   * class.
   */
  public final ProjectOwnerBinding containerOwner;

  public final MultiLayoutBinding containerTeam;

  public final View deleteDelimiter;

  public final TextView deleteProject;

  /**
   * Holds the view found under R.id.makeTemplateFromProject; no id named makeTemplate is looked
   * up.
   */
  public final TextView makeTemplate;

  public final NestedScrollView nestedScroll;

  public final EditText projectName;

  public final SwitchMaterial showDoneSwitch;

  public final View templateDelimiter;

  public ProjectEditBinding(ConstraintLayout rootView,
      MultiLayoutBinding appBar, FilterBarBinding colorCoding,
      AppBarBinding containerDefault, ContainerBinding containerDescription,
      ProjectOwnerBinding containerOwner, MultiLayoutBinding containerTeam,
      View deleteDelimiter, TextView deleteProject,
      TextView makeTemplate, NestedScrollView nestedScroll,
      EditText projectName, SwitchMaterial showDoneSwitch,
      View templateDelimiter) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.colorCoding = colorCoding;
    this.containerDefault = containerDefault;
    this.containerDescription = containerDescription;
    this.containerOwner = containerOwner;
    this.containerTeam = containerTeam;
    this.deleteDelimiter = deleteDelimiter;
    this.deleteProject = deleteProject;
    this.makeTemplate = makeTemplate;
    this.nestedScroll = nestedScroll;
    this.projectName = projectName;
    this.showDoneSwitch = showDoneSwitch;
    this.templateDelimiter = templateDelimiter;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup goes through h0_2.n and its result is tested for null. A null ends the labeled
   * block with id still set to the id that failed and idOwner set to the view that was searched.
   */
  public static ProjectEditBinding bind(View rootView) {
    int id;
    // A child missing inside an included layout is reported against that layout's view
    View idOwner = rootView;
    missingId: {
      id = R.id.appBar;
      View appBar = h0_2.n(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The cast comes before the toolbar lookups, so an appBar view that is not an AppBarLayout
      // throws ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = (AppBarLayout) appBar;
      idOwner = appBar;

      id = R.id.toolbar;
      // toolbar and toolbarTitle are searched under appBar, not rootView, which confines these
      // lookups to the included layout.
      Toolbar toolbar = h0_2.n(appBar, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = h0_2.n(appBar, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      MultiLayoutBinding binding_appBar =
          new MultiLayoutBinding(appBarLayout, appBarLayout, toolbar, toolbarTitle, 4);
      // Reset before the next root-level lookups; without it a missing archiveDelimiter would be
      // resolved through the app bar view.
      idOwner = rootView;

      id = R.id.archiveDelimiter;
      View archiveDelimiter = h0_2.n(rootView, id);
      if (archiveDelimiter == null) {
        break missingId;
      }

      id = R.id.archiveProject;
      TextView archiveProject = h0_2.n(rootView, id);
      if (archiveProject == null) {
        break missingId;
      }

      id = R.id.colorCodingDelimeter;
      View colorCodingDelimeter = h0_2.n(rootView, id);
      if (colorCodingDelimeter == null) {
        break missingId;
      }

      id = R.id.colorCodingView;
      View colorCodingView = h0_2.n(rootView, id);
      if (colorCodingView == null) {
        break missingId;
      }
      // The next four children are searched only inside colorCodingView.
      idOwner = colorCodingView;

      id = R.id.colorCoding;
      LinearLayout colorCodingLayout = h0_2.n(colorCodingView, id);
      if (colorCodingLayout == null) {
        break missingId;
      }

      id = R.id.colorCodingLabel;
      TextView colorCodingLabel = h0_2.n(colorCodingView, id);
      if (colorCodingLabel == null) {
        break missingId;
      }

      id = R.id.notAvailable;
      View notAvailable = h0_2.n(colorCodingView, id);
      if (notAvailable == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = h0_2.n(colorCodingView, id);
      if (scroll == null) {
        break missingId;
      }
      // colorCodingView is cast to ConstraintLayout only after all four of its children are found,
      // so a wrong root type shows up as ClassCastException.
      FilterBarBinding binding_colorCoding = new FilterBarBinding(
          (ConstraintLayout) colorCodingView, colorCodingLayout, colorCodingLabel, notAvailable,
          scroll);
      idOwner = rootView;

      id = R.id.containerDefaultView;
      View containerDefaultView = h0_2.n(rootView, id);
      if (containerDefaultView == null) {
        break missingId;
      }
      idOwner = containerDefaultView;

      id = R.id.projectTypeSelector;
      ProjectTypeSelectorView projectTypeSelector = h0_2.n(containerDefaultView, id);
      if (projectTypeSelector == null) {
        break missingId;
      }

      id = R.id.viewModeLabel;
      TextView viewModeLabel = h0_2.n(containerDefaultView, id);
      if (viewModeLabel == null) {
        break missingId;
      }
      // containerDefaultView is cast to ConstraintLayout here, after its two children are found.
      AppBarBinding binding_containerDefault = new AppBarBinding(
          (ConstraintLayout) containerDefaultView, projectTypeSelector, viewModeLabel, 5);
      idOwner = rootView;

      id = R.id.containerDescription;
      View containerDescription = h0_2.n(rootView, id);
      if (containerDescription == null) {
        break missingId;
      }
      idOwner = containerDescription;

      id = R.id.descriptionLabel;
      TextView descriptionLabel = h0_2.n(containerDescription, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      EditText descriptionText = h0_2.n(containerDescription, id);
      if (descriptionText == null) {
        break missingId;
      }
      // containerDescription is cast the same way, after its label and text are found.
      ContainerBinding binding_containerDescription = new ContainerBinding(
          (ConstraintLayout) containerDescription, descriptionLabel, descriptionText, 2);
      idOwner = rootView;

      id = R.id.containerOwner;
      View containerOwner = h0_2.n(rootView, id);
      if (containerOwner == null) {
        break missingId;
      }
      // idOwner stays at rootView for this include, and none of its children are looked up in this
      // method. This is why a missing containerTeam below is resolved through rootView.
      ProjectOwnerBinding binding_containerOwner = ProjectOwnerBinding.bind(containerOwner);

      id = R.id.containerTeam;
      View containerTeam = h0_2.n(rootView, id);
      if (containerTeam == null) {
        break missingId;
      }
      idOwner = containerTeam;

      id = R.id.projectEditTeam;
      TextView projectEditTeam = h0_2.n(containerTeam, id);
      if (projectEditTeam == null) {
        break missingId;
      }

      id = R.id.teamLabel;
      TextView teamLabel = h0_2.n(containerTeam, id);
      if (teamLabel == null) {
        break missingId;
      }

      id = R.id.teamRecyclerView;
      RecyclerView teamRecyclerView = h0_2.n(containerTeam, id);
      if (teamRecyclerView == null) {
        break missingId;
      }
      // containerTeam is cast to ConstraintLayout only after its three children are found.
      MultiLayoutBinding binding_containerTeam = new MultiLayoutBinding(
          (ConstraintLayout) containerTeam, projectEditTeam, teamLabel, teamRecyclerView);
      idOwner = rootView;

      // Lookups from here on are at root level. Like archiveDelimiter, archiveProject and
      // colorCodingDelimeter above, the views delimiterProject, showDoneDelimiter and
      // todayDelimeter must exist but do not reach the constructor.
      id = R.id.deleteDelimiter;
      View deleteDelimiter = h0_2.n(rootView, id);
      if (deleteDelimiter == null) {
        break missingId;
      }

      id = R.id.deleteProject;
      TextView deleteProject = h0_2.n(rootView, id);
      if (deleteProject == null) {
        break missingId;
      }

      id = R.id.delimiterProject;
      View delimiterProject = h0_2.n(rootView, id);
      if (delimiterProject == null) {
        break missingId;
      }

      id = R.id.makeTemplateFromProject;
      TextView makeTemplateFromProject = h0_2.n(rootView, id);
      if (makeTemplateFromProject == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = h0_2.n(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.projectName;
      EditText projectName = h0_2.n(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.showDoneDelimiter;
      View showDoneDelimiter = h0_2.n(rootView, id);
      if (showDoneDelimiter == null) {
        break missingId;
      }

      id = R.id.showDoneSwitch;
      SwitchMaterial showDoneSwitch = h0_2.n(rootView, id);
      if (showDoneSwitch == null) {
        break missingId;
      }

      id = R.id.templateDelimiter;
      View templateDelimiter = h0_2.n(rootView, id);
      if (templateDelimiter == null) {
        break missingId;
      }

      id = R.id.todayDelimeter;
      View todayDelimeter = h0_2.n(rootView, id);
      if (todayDelimeter == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, such as the two MultiLayoutBinding
      // values and the TextViews, so swapping two of them still compiles.
      return new ProjectEditBinding((ConstraintLayout) rootView, binding_appBar, binding_colorCoding,
          binding_containerDefault, binding_containerDescription, binding_containerOwner,
          binding_containerTeam, deleteDelimiter, deleteProject, makeTemplateFromProject,
          nestedScroll, projectName, showDoneSwitch, templateDelimiter);
    }
    // For example, if descriptionText is missing, idOwner is containerDescription and id is
    // R.id.descriptionText, so the name is resolved through that view's resources.
    String missingId = idOwner.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
