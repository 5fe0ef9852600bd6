/*
 * Binds status views for several layouts under one class: a ViewGroup root and two child views
 * kept in image and statusLabel. bindImageItem builds type 0 from an image item and a retry
 * button. bindStatus builds type 3 from a status text and a radio button. Each factory checks its
 * children first, then casts the root to ConstraintLayout. getRoot casts group according to the
 * type, so the root must be of that class.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.cylara.R;
import ru.cylara.core.ui.views.ZeroDataView;
import app.tasks.ui.ViewFinder;

public final class StatusBinding implements ViewBinding {
  // Layout variant; decides the concrete root type in getRoot().
  public final int type;
  public StatusBinding(ViewGroup group,View image,View statusLabel,int type) {
        this.type=type;
{this.group=group;this.image=image;this.statusLabel=statusLabel; }
  }
public static StatusBinding bindImageItem(View view) {
        int id;
        missingId: {
          id = R.id.imageItem;
          // The ZeroDataView is stored in image and the retry MaterialButton in statusLabel.
          ZeroDataView imageItem = ViewFinder.findChildView(view, id);
            if (imageItem == null) {
                break missingId;
            }

                id = R.id.tryAgainInternetButton;
                MaterialButton tryAgainInternetButton = ViewFinder.findChildView(view, id);
                if (tryAgainInternetButton == null) {
                    break missingId;
                }

          // The cast to ConstraintLayout runs only after both children are found. A root of
          // another class with both present therefore gives ClassCastException instead of the
          // missing-view error.
          return new StatusBinding((ConstraintLayout) view, imageItem, tryAgainInternetButton, 0);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @Override
    public final View getRoot() {
        // Types 0 to 4 go through getGroup and so need a ConstraintLayout; any other type casts
        // group to LinearLayout. For example, bindStatus sets type 3, which reaches getGroup's
        // default branch and returns group as a ConstraintLayout.
        switch(type){
            case 0: return getGroup();
            case 1: return getGroup();
            case 2: return getGroup();
            case 3: return getGroup();
            case 4: return getGroup();
            default: return(LinearLayout)group; } }
    public final ConstraintLayout getGroup(){
        // All branches cast to ConstraintLayout, so calling this directly needs group to be one,
        // whatever the type.
        switch(type){
            case 0: return(ConstraintLayout)group;
            case 1: return(ConstraintLayout)group;
            default: return(ConstraintLayout)group; } }
    public static StatusBinding bindStatus(View view) {
        int id;
        missingId: {
          id = R.id.statusLabel;
          TextView statusLabel = ViewFinder.findChildView(view, id);
          if (statusLabel == null) {
            break missingId;
          }

          id = R.id.statusRadioBtn;
          RadioButton statusRadioBtn = ViewFinder.findChildView(view, id);
          if (statusRadioBtn == null) {
            break missingId;
          }

          // Here the status text goes into image and the radio button into statusLabel, which is
          // what getPositionText and getSecondary read.
          return new StatusBinding((ConstraintLayout) view, statusLabel, statusRadioBtn, 3);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
public final ViewGroup group;
public final View image;
public final View statusLabel;
    /** The status row's text (bindStatus stores it in image). */
    public final View getPositionText() { return image; }
    /** The status row's radio button (bindStatus stores it in statusLabel). */
    public final View getSecondary() { return statusLabel; }
}
