/*
 * Forwards a click to a stored callback by calling its d(). Every kind runs d() exactly once. Kind
 * 0, 1, 2 or any other value only changes the name string passed in the call before it, and
 * whether a view's delegatedProperties array is read first.
 */
package app.tasks.ui;

import android.view.View;

import ru.cylara.core.ui.views.OfflineNotificationView;
import ru.cylara.core.ui.views.ZeroDataView;

public final class CallbackClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 and 2 take the default branch, which behaves the same as the others.
     */
    public final int kind;
    public final ac.a_2 callback;

    public CallbackClickListener(ac.a_2 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ac.a_2 function0 = this.callback;
        switch (i) {
            case 0:
                gc.e_2<Object>[] offlineProperties = OfflineNotificationView.delegatedProperties;
                bc.k_2.f("$callback", function0);
                function0.d();
                return;
            case 1:
                bc.k_2.f("$callback", function0);
                function0.d();
                return;
            case 2:
                gc.e_2<Object>[] zeroDataProperties = ZeroDataView.delegatedProperties;
                bc.k_2.f("$addProjectCallback", function0);
                function0.d();
                return;
            default:
                bc.k_2.f("$openKeyboard", function0);
                function0.d();
                return;
        }
    }
}
