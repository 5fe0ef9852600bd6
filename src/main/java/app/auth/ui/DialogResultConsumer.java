/*
 * Holds a case number and a callback, and on accept passes the received object straight to the
 * callback's t method. The case number only chooses which screen class has its static property
 * array read first. Every branch, including default, then makes the same two calls with the same
 * arguments, so the callback sees the same object whatever case was chosen.
 */
package app.auth.ui;

import ru.cylara.auth.impl.ui.dialogs.SignUpSuggestDialog;
import ru.cylara.auth.impl.ui.fragments.ResetPasswordFragment;
import ru.cylara.auth.impl.ui.fragments.SignInFragment;
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment;
import ru.cylara.ui.dialogs.InviteUserDialog;
import ru.cylara.ui.fragments.DebugFragment;

public final class DialogResultConsumer implements ab.c_2 {
    /**
     * Chooses the branch in accept. Values 0 to 4 each have their own branch; any other value,
     * such as 5 or -1, falls into default, which reads DebugFragment.
     */
    public final int caseId;
    /**
     * Set once in the constructor and used by every branch, so one instance always forwards to the
     * same callback.
     */
    public final ac.l_2 callback;

    public DialogResultConsumer(int i, ac.l_2 function1) {
        this.caseId = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int caseId = this.caseId;
        ac.l_2 callback = this.callback;
        switch (caseId) {
            case 0: {
                // Reading a static field of another class makes the JVM initialize that class
                // first if it has not been initialized yet, so this happens before the callback
                // runs.
                gc.e_2<Object>[] properties = SignUpSuggestDialog.bindingProperties;
                bc.k_2.f("$tmp0", callback);
                // The object goes on as received, with no cast or type check here, so the callback
                // must cope with whatever the caller supplies.
                callback.t(obj);
                return;
            }
            case 1: {
                gc.e_2<Object>[] properties = ResetPasswordFragment.properties;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 2: {
                gc.e_2<Object>[] properties = SignInFragment.bindingDelegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 3: {
                gc.e_2<Object>[] properties = ChangePasswordFragment.propertyDelegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 4: {
                gc.e_2<Object>[] properties = InviteUserDialog.propertyDelegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            default: {
                gc.e_2<Object>[] properties = DebugFragment.delegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
        }
    }
}
