/*
 * Adapts a Kotlin Function0 into a View.OnClickListener. A click runs the stored callback once,
 * whichever view was clicked, and the callback's return value is discarded.
 */
package app.views;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.cylara.core.ui.views.ZeroDataView;

/**
 * Every kind calls the callback identically; kind only selects the name passed to
 * Intrinsics.checkNotNullParameter, and kinds 2 and 3 use the same name.
 */
public final class ZeroDataActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    /**
     * Takes the callback first and the kind second. Both are fixed for the life of the listener.
     */
    public ZeroDataActionClickListener(Function0 function0, int kind) {
        this.kind = kind;
        this.callback = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 4 and any value outside the listed cases, negatives included, reach the default
        // branch.
        switch (this.kind) {
            case 0:
                // A null callback makes checkNotNullParameter throw NullPointerException with this
                // name, so invoke is never reached.
                Intrinsics.checkNotNullParameter(this.callback, "$tryAgainClickListener");
                this.callback.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.callback, "$addProjectCallback");
                this.callback.invoke();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.callback, "$onClick");
                this.callback.invoke();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.callback, "$onClick");
                this.callback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$resetFilters");
                this.callback.invoke();
                return;
        }
    }
}
