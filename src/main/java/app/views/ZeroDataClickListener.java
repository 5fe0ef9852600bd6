package app.views;

import android.view.View;

import app.callbacks2.KProperty;
import app.lambdas.Function0;
import app.ui.Intrinsics;

import ru.cylara.core.ui.views.ZeroDataView;

/**
 * Each kind calls the callback the same way; kind only changes the name passed to Intrinsics.f.
 */
public final class ZeroDataClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;

    /**
     * Arguments come callback first, then kind, the reverse of the field order.
     */
    public ZeroDataClickListener(Function0 function0, int kind) {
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
                Intrinsics.f("$callback", this.callback);
                this.callback.d();
                return;
            // Any kind other than 0, 1 or 2 ends up here.
            default:
                Intrinsics.f("$openKeyboard", this.callback);
                this.callback.d();
                return;
        }
    }
}
