/*
 * Lets one Kotlin one-argument function serve as either an RxJava mapping Function or a Predicate.
 * apply returns the function's result after a cast, and test unboxes a Boolean result. Which
 * method a stream calls depends on where the adapter is passed; the action id only changes the
 * cast.
 */
package app.auth.ui;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
public final class KotlinPredicateAdapter implements Function<Object, Object>, Predicate<Object> {
    /**
     * In apply only id 1 differs, casting to String. Ids 6 and 8 appear only in test and fall to
     * the default branch in apply.
     */
    public final int actionId;
    public final Function1<Object, Object> function;

    public KotlinPredicateAdapter(int actionId, Function1<Object, Object> function) {
        this.actionId = actionId;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.actionId) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // The cast throws a ClassCastException if the function returns another type, while
                // a null result passes through unchanged.
                return (Boolean) this.function.invoke(value);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // Id 1 expects a String result, so this branch serves mapping rather than
                // filtering.
                return (String) this.function.invoke(value);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(value);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(value);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(value);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(value);
            }
            case 7: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(value);
            }
            default: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (Boolean) this.function.invoke(value);
            }
        }
    }

    @Override
    public final boolean test(Object value) {
        // Each branch here unboxes a Boolean, so the id does not change the outcome.
        switch (this.actionId) {
            case 6: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // A null result throws a NullPointerException on unboxing and a non-Boolean throws
                // a ClassCastException, so the function must return true or false.
                return ((Boolean) this.function.invoke(value)).booleanValue();
            }
            case 8: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return ((Boolean) this.function.invoke(value)).booleanValue();
            }
            default: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return ((Boolean) this.function.invoke(value)).booleanValue();
            }
        }
    }
}
