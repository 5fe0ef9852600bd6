package app.auth.ui;

import ru.cylara.auth.impl.ui.dialogs.RestorePasswordDialog;
import ru.cylara.auth.impl.ui.fragments.ResetPasswordFragment;
import ru.cylara.auth.impl.ui.fragments.SignInFragment;
import ru.cylara.auth.impl.ui.fragments.SignUpFragment;
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment;
import ru.cylara.ui.fragments.CreateProjectFragment;
import ru.cylara.ui.fragments.DebugFragment;
import ru.cylara.ui.fragments.ProjectBoardAddColumnFragment;
import ru.cylara.ui.fragments.ProjectDetailsFragment;

/** Wraps a one-argument function as a mapping function and a predicate; the action id selects the screen. */
public final class KotlinPredicateAdapter implements ab.e_2, ab.f_2 {
    /**
     * apply has cases for ids 0 to 5 and 7, and test has cases for 6 and 8. Any other id falls to
     * each method's default, which expects a Boolean result.
     */
    public final int actionId;
    public final ac.l_2 function;

    public KotlinPredicateAdapter(int actionId, ac.l_2 function) {
        this.actionId = actionId;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.actionId) {
            case 0: {
                gc.e_2<Object>[] properties = RestorePasswordDialog.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                return (Boolean) this.function.t(value);
            }
            case 1: {
                gc.e_2<Object>[] properties = ResetPasswordFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                // Id 1 is the only one whose result is cast to String. Calling test on an instance
                // built with id 1 still expects a Boolean.
                return (String) this.function.t(value);
            }
            case 2: {
                gc.e_2<Object>[] properties = SignInFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                return (Boolean) this.function.t(value);
            }
            case 3: {
                gc.e_2<Object>[] properties = SignUpFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                return (Boolean) this.function.t(value);
            }
            case 4: {
                gc.e_2<Object>[] properties = ChangePasswordFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                return (Boolean) this.function.t(value);
            }
            case 5: {
                gc.e_2<Object>[] properties = CreateProjectFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                return (Boolean) this.function.t(value);
            }
            case 7: {
                gc.e_2<Object>[] properties = ProjectBoardAddColumnFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                return (Boolean) this.function.t(value);
            }
            default: {
                gc.e_2<Object>[] properties = ProjectDetailsFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                return (Boolean) this.function.t(value);
            }
        }
    }

    @Override
    public final boolean test(Object value) {
        switch (this.actionId) {
            case 6: {
                gc.e_2<Object>[] properties = DebugFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                return ((Boolean) this.function.t(value)).booleanValue();
            }
            case 8: {
                gc.e_2<Object>[] properties = ProjectDetailsFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                return ((Boolean) this.function.t(value)).booleanValue();
            }
            default: {
                gc.e_2<Object>[] properties = ProjectDetailsFragment.$$delegatedProperties;
                bc.k_2.f("$tmp0", this.function);
                return ((Boolean) this.function.t(value)).booleanValue();
            }
        }
    }
}
