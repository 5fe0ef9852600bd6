/*
 * Wraps a layout whose root is a ZeroDataView; getRoot narrows its return type to ZeroDataView, so
 * callers need no cast.
 */
package app.ui.bindings;

import android.view.View;

import ru.cylara.core.ui.views.ZeroDataView;
import androidx.viewbinding.ViewBinding;

public final class ZeroDataBinding implements ViewBinding {
    public final ZeroDataView rootView;

    public ZeroDataBinding(ZeroDataView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final ZeroDataView getRoot() {
        return this.rootView;
    }
}
