package app.ui.bindings;

import android.view.View;

import ru.cylara.core.ui.views.ZeroDataView;
import w1.a_2;

/**
 * The ZeroDataView itself is the root. There is no wrapper layout.
 */
public final class ZeroDataBinding implements a_2 {
    public final ZeroDataView rootView;

    public ZeroDataBinding(ZeroDataView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
