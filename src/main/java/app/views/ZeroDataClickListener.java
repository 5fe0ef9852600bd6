/*
 * Wraps a Kotlin Function0 as a View.OnClickListener. Each click ignores the clicked view and runs
 * the callback exactly once.
 */
package app.views;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ru.cylara.core.ui.views.ZeroDataView;

/**
 * Each kind calls the callback the same way; kind only changes the name passed to
 * Intrinsics.checkNotNullParameter.
 */
public final class ZeroDataClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    /**
     * The callback comes first and the kind second. Both are set once and never change.
     */
    public ZeroDataClickListener(Function0 function0, int kind) {
        this.kind = kind;
        this.callback = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 3 and any value outside 0 to 2, including negatives, use the default case.
        switch (this.kind) {
            case 0:
                // A null callback throws NullPointerException carrying the given name, before
                // invoke is reached.
                Intrinsics.checkNotNullParameter(this.callback, "$tryAgainClickListener");
                this.callback.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.callback, "$addProjectCallback");
                this.callback.invoke();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$openKeyboard");
                this.callback.invoke();
                return;
        }
    }
}
