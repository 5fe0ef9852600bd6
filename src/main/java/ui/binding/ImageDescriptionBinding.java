/*
 * Binds an image and its description text inside a root view; bind checks that both exist before
 * building the binding.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.cylara.R;
import app.tasks.ui.ViewFinder;

public final class ImageDescriptionBinding implements ViewBinding {
    public final View rootView;

    public final TextView description;

    public final ImageView image;
    public ImageDescriptionBinding(View view,ImageView image,TextView description) {
        this.rootView = view;
        {this.description=description;this.image= image; }
    }
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ImageDescriptionBinding bind(View rootView) {
        int id;
        missingId: {
          // The description is looked up before the image, so when both are missing the message
          // names description.
          id = R.id.description;
          TextView description = ViewFinder.findChildView(rootView, id);
          if (description == null) {
            break missingId;
          }

          id = R.id.image;
          ImageView image = ViewFinder.findChildView(rootView, id);
          if (image == null) {
            break missingId;
          }

          // The constructor takes the image before the description, the reverse of the lookup
          // order.
          return new ImageDescriptionBinding(rootView, image, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
