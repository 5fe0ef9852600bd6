/*
 * Forwards each accepted object unchanged to a stored callback, using a case number fixed at
 * construction. Seventeen branches exist: cases 0 to 15 plus default. All but case 8 first read a
 * static property array from one screen class, then each calls callback.t with the same object.
 * Behaviour seen by the callback does not depend on the case chosen; only the class whose static
 * field is read differs.
 */
package app.auth.ui;

import ru.cylara.auth.impl.ui.dialogs.SignUpSuggestDialog;
import ru.cylara.auth.impl.ui.fragments.ResetPasswordFragment;
import ru.cylara.auth.impl.ui.fragments.SignInFragment;
import ru.cylara.auth.impl.ui.fragments.SignUpFragment;
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment;
import ru.cylara.ui.fragments.DebugFragment;
import ru.cylara.ui.fragments.EditTeamFragment;
import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment;
import ru.cylara.ui.fragments.ProjectDetailsFragment;
import ru.cylara.ui.fragments.SelectOwnerFragment;
import ru.cylara.ui.fragments.SelectUsersFragment;

public final class NavigationResultConsumer implements ab.c_2 {
    /**
     * Valid explicit values are 0 to 15. Anything else, for example 16, 99 or -1, takes the
     * default branch and reads SelectUsersFragment.
     */
    public final int caseId;
    /**
     * Receives the accepted object in every branch, and is fixed for the life of the instance.
     */
    public final ac.l_2 callback;

    public NavigationResultConsumer(int i, ac.l_2 function1) {
        this.caseId = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        int caseId = this.caseId;
        ac.l_2 callback = this.callback;
        // Several neighbouring cases read the same class: 2 and 3 SignInFragment, 4 and 5
        // SignUpFragment, 6 and 7 ChangePasswordFragment, 9 and 10 DebugFragment, 13 and 14
        // ProjectDetailsFragment. Changing one of a pair leaves its twin untouched.
        switch (caseId) {
            case 0: {
                gc.e_2<Object>[] properties = SignUpSuggestDialog.bindingProperties;
                bc.k_2.f("$tmp0", callback);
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
                // Case numbers here do not line up with DialogResultConsumer past 2. There, case 3
                // reads ChangePasswordFragment; here it reads SignInFragment. A number must be
                // chosen for the class it is passed to.
                gc.e_2<Object>[] properties = SignInFragment.bindingDelegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 4: {
                gc.e_2<Object>[] properties = SignUpFragment.propertyDelegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 5: {
                gc.e_2<Object>[] properties = SignUpFragment.propertyDelegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 6: {
                gc.e_2<Object>[] properties = ChangePasswordFragment.propertyDelegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 7: {
                gc.e_2<Object>[] properties = ChangePasswordFragment.propertyDelegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 8: {
                // The only branch that reads no screen class property. It goes straight to
                // forwarding the object.
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 9: {
                gc.e_2<Object>[] properties = DebugFragment.delegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 10: {
                gc.e_2<Object>[] properties = DebugFragment.delegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 11: {
                gc.e_2<Object>[] properties = EditTeamFragment.PROPERTIES;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 12: {
                gc.e_2<Object>[] properties = ProjectBoardAddColumnFragment.delegates;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 13: {
                gc.e_2<Object>[] properties = ProjectDetailsFragment.properties;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 14: {
                gc.e_2<Object>[] properties = ProjectDetailsFragment.properties;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            case 15: {
                gc.e_2<Object>[] properties = SelectOwnerFragment.properties;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
            default: {
                // Catches every value outside 0 to 15, so a mistyped case number still forwards
                // the object rather than failing.
                gc.e_2<Object>[] properties = SelectUsersFragment.properties;
                bc.k_2.f("$tmp0", callback);
                callback.t(obj);
                return;
            }
        }
    }
}
