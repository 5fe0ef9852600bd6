package app.views;

import android.view.View;

import app.callbacks2.KProperty;
import app.lambdas.Function0;
import app.ui.Intrinsics;

import ru.cylara.core.ui.views.ZeroDataView;

/**
 * Every kind calls the callback identically; kind only selects the name passed to Intrinsics.f,
 * and kinds 2 and 3 use the same name.
 */
public final class ZeroDataActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    /**
     * Arguments come callback first, then kind, the reverse of the field order.
     */
    public ZeroDataActionClickListener(Function0 function0, int kind) {
        this.kind = kind;
        this.callback = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.f("$tryAgainClickListener", this.callback);
                this.callback.d();
                return;
            case 1:
                KProperty<Object>[] kPropertyArr = ZeroDataView.bindingDelegates;
                Intrinsics.f("$addProjectCallback", this.callback);
                this.callback.d();
                return;
            case 2:
                Intrinsics.f("$onClick", this.callback);
                this.callback.d();
                return;
            case 3:
                Intrinsics.f("$onClick", this.callback);
                this.callback.d();
                return;
            // Any kind other than 0 to 3 ends up here.
            default:
                Intrinsics.f("$resetFilters", this.callback);
                this.callback.d();
                return;
        }
    }
}
