/*
 * Binds a home screen layout by finding thirteen required children under a ConstraintLayout root
 * and keeping four of its ImageViews. bind looks the ids up one after another and stops at the
 * first one that returns null. It turns that id into a NullPointerException that names the
 * resource. The binding is built only when every lookup succeeds, and getRoot hands back the same
 * root that was searched.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBindings;
import ru.cylara.R;

public final class HomeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView homeIcon;

  public final ImageView notificationsIcon;

  public final ImageView searchIcon;

  public final ImageView templateIcon;

  public HomeBinding(ConstraintLayout rootView, ImageView homeIcon,
      ImageView notificationsIcon, ImageView searchIcon,
      ImageView templateIcon) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.notificationsIcon = notificationsIcon;
    this.searchIcon = searchIcon;
    this.templateIcon = templateIcon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Every lookup must succeed, including those whose views are not passed on, so removing any of
   * these ids from the layout makes bind throw. id is set again before each lookup, so after a
   * break it holds the id that failed.
   */
  public static HomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addProject;
      TextView addProject = ViewBindings.findChildViewById(rootView, id);
      if (addProject == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.notifications;
      ImageView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.projectsContainer;
      LinearLayout projectsContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectsContainer == null) {
        break missingId;
      }

      id = R.id.projectsLabel;
      TextView projectsLabel = ViewBindings.findChildViewById(rootView, id);
      if (projectsLabel == null) {
        break missingId;
      }

      id = R.id.projectsList;
      RecyclerView projectsList = ViewBindings.findChildViewById(rootView, id);
      if (projectsList == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sortToggle;
      MaterialCheckBox sortToggle = ViewBindings.findChildViewById(rootView, id);
      if (sortToggle == null) {
        break missingId;
      }

      id = R.id.template;
      ImageView template = ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups pass. If the root is not a ConstraintLayout,
      // this throws ClassCastException rather than the missing-view error.
      return new HomeBinding((ConstraintLayout) rootView, home, notifications, search, template);
    }
    // Reached only through a break. For example, if the menu lookup returns null, id still holds
    // R.id.menu and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
