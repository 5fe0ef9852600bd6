/*
 * Binds an icon and label pair inside a root view. bind looks up the icon, then the label, and
 * builds the binding only if both are present.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.cylara.R;
import app.tasks.ui.ViewFinder;

public final class IconLabelBinding implements ViewBinding {
    public final View rootView;

    public final ImageView icon;

    public final TextView label;
    public IconLabelBinding(View view,ImageView icon,TextView label) {
        this.rootView = view;
        {this.icon=icon;this.label= label; }
    }
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static IconLabelBinding bind(View rootView) {
        int id;
        // A null lookup breaks out with id left at the missing child, which the code after the
        // block turns into a resource name for the exception.
        missingId: {
          id = R.id.icon;
          ImageView icon = ViewFinder.findChildView(rootView, id);
          if (icon == null) {
            break missingId;
          }

          id = R.id.label;
          TextView label = ViewFinder.findChildView(rootView, id);
          if (label == null) {
            break missingId;
          }

          return new IconLabelBinding(rootView, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
