package app.auth.ui;

import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog;
import ru.cylara.auth.impl.ui.fragments.ResetPasswordFragment;
import ru.cylara.auth.impl.ui.fragments.SignInFragment;
import ru.cylara.auth.impl.ui.fragments.SignUpFragment;
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment;
import ru.cylara.ui.fragments.CreateProjectFragment;
import ru.cylara.ui.fragments.DebugFragment;
import ru.cylara.ui.fragments.EditTeamFragment;
import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment;
import ru.cylara.ui.fragments.ProjectDetailsFragment;
import ru.cylara.ui.fragments.SelectOwnerFragment;
import ru.cylara.ui.fragments.SelectUsersFragment;

/** Wraps a one-argument function as a consumer; the action id selects the screen. */
public final class KotlinConsumerAdapter implements ab.c_2 {
    /**
     * Ids 0 to 18 have cases. Every other id, negative ones included, runs the SelectUsersFragment
     * case.
     */
    public final int actionId;
    public final ac.l_2 function;

    public KotlinConsumerAdapter(int actionId, ac.l_2 function) {
        this.actionId = actionId;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        switch (this.actionId) {
            case 0: {
                gc.e_2<Object>[] properties = RestorePasswordDialog.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 1: {
                gc.e_2<Object>[] properties = ResetPasswordFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 2: {
                gc.e_2<Object>[] properties = SignInFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 3: {
                // Ids 2, 3 and 4 all read SignInFragment properties and behave identically, as do
                // 5 to 7 with SignUpFragment.
                gc.e_2<Object>[] properties = SignInFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 4: {
                gc.e_2<Object>[] properties = SignInFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 5: {
                gc.e_2<Object>[] properties = SignUpFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 6: {
                gc.e_2<Object>[] properties = SignUpFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 7: {
                gc.e_2<Object>[] properties = SignUpFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 8: {
                gc.e_2<Object>[] properties = ChangePasswordFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 9: {
                gc.e_2<Object>[] properties = ChangePasswordFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 10: {
                gc.e_2<Object>[] properties = CreateProjectFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 11: {
                gc.e_2<Object>[] properties = DebugFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 12: {
                gc.e_2<Object>[] properties = DebugFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 13: {
                gc.e_2<Object>[] properties = EditTeamFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 14: {
                gc.e_2<Object>[] properties = ProjectBoardAddColumnFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 15: {
                gc.e_2<Object>[] properties = ProjectDetailsFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 16: {
                gc.e_2<Object>[] properties = ProjectDetailsFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 17: {
                gc.e_2<Object>[] properties = ProjectDetailsFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            case 18: {
                gc.e_2<Object>[] properties = SelectOwnerFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
            default: {
                gc.e_2<Object>[] properties = SelectUsersFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                this.function.t(value);
                return;
            }
        }
    }
}
