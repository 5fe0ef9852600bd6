/*
 * Adapts a Function1 so it can serve as both a ThrowingFunction and a ThrowingPredicate. apply
 * chooses a branch by kind, calls function.t on its argument and casts the result: to String for
 * kind 0, and to Boolean for every other kind. test ignores kind and always casts the result to
 * Boolean.
 */
package app.screens;

import app.callbacks2.KProperty;
import app.function.ThrowingFunction;
import app.function.ThrowingPredicate;
import app.lambdas.Function1;
import app.ui.Intrinsics;

import ru.cylara.auth.impl.ui.fragments.ResetPasswordFragment;
import ru.cylara.auth.impl.ui.fragments.SignInFragment;
import ru.cylara.auth.impl.ui.fragments.SignUpFragment;
import ru.cylara.profile.impl.ui.fragments.ChangePasswordFragment;
import ru.cylara.ui.dialogs.InviteUserDialog;

public final class FunctionWrapper implements ThrowingFunction, ThrowingPredicate {
    public final int kind;
    public final Function1 function;

    public FunctionWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // app.function.ThrowingFunction
    public final Object apply(Object obj) {
        // Kind 1 has no case of its own. Like any value other than 0, 2, 3 or 4, it takes the
        // default branch.
        switch (this.kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = ResetPasswordFragment.propertyDelegates;
                Intrinsics.f("$tmp0", this.function);
                // A non-null result of the wrong type fails here with a ClassCastException; a null
                // result passes the cast.
                return (String) this.function.t(obj);
            case 2:
                KProperty<Object>[] kPropertyArr2 = SignInFragment.bindingDelegates;
                Intrinsics.f("$tmp0", this.function);
                // The Boolean is returned boxed, because apply returns Object.
                return (Boolean) this.function.t(obj);
            case 3:
                KProperty<Object>[] kPropertyArr3 = SignUpFragment.propertyDelegates;
                Intrinsics.f("$tmp0", this.function);
                return (Boolean) this.function.t(obj);
            case 4:
                KProperty<Object>[] kPropertyArr4 = ChangePasswordFragment.propertyDelegates;
                Intrinsics.f("$tmp0", this.function);
                return (Boolean) this.function.t(obj);
            default:
                KProperty<Object>[] kPropertyArr5 = InviteUserDialog.propertyDelegates;
                Intrinsics.f("$tmp0", this.function);
                return (Boolean) this.function.t(obj);
        }
    }

    @Override // app.function.ThrowingPredicate
    public final boolean test(Object p02) {
        KProperty<Object>[] kPropertyArr = SignInFragment.bindingDelegates;
        Intrinsics.f("$tmp0", this.function);
        // The Boolean result is unboxed to boolean, so a null result throws NullPointerException
        // and a non-Boolean throws ClassCastException.
        return (Boolean) this.function.t(p02);
    }
}
