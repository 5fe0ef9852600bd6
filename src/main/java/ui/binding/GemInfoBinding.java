/*
 * Binds a gem info block made of an action MaterialButton, a gem image and an info text. bind
 * finds the children in that order and either builds the binding or throws with the name of the
 * first one not found.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.cylara.R;
import app.tasks.ui.ViewFinder;

public final class GemInfoBinding implements ViewBinding {
    public final View rootView;

    public final MaterialButton actionButton;

    public final ImageView gem;

    public final AppCompatTextView info;
    public GemInfoBinding(View view,MaterialButton actionButton,ImageView gem,AppCompatTextView info) {
        this.rootView = view;
        {this.actionButton=actionButton;this.gem=gem;this.info= info; }
    }
    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GemInfoBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks here with id still set to that child, so the error names the
        // absent view. If only info is missing, the message gives the full resource name of
        // R.id.info.
        missingId: {
          id = R.id.actionButton;
          MaterialButton button = ViewFinder.findChildView(rootView, id);
          if (button == null) {
            break missingId;
          }

          id = R.id.gem;
          ImageView gem = ViewFinder.findChildView(rootView, id);
          if (gem == null) {
            break missingId;
          }

          id = R.id.info;
          AppCompatTextView info = ViewFinder.findChildView(rootView, id);
          if (info == null) {
            break missingId;
          }

          return new GemInfoBinding(rootView, button, gem, info);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
