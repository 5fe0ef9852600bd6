/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so it can be subscribed directly to
 * a stream. accept passes each emitted value to the stored function and drops the result. The
 * action id only picks a switch branch, and every branch, the default included, runs the same null
 * check and call, so the id never changes behaviour.
 */
package app.auth.ui;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
public final class KotlinConsumerAdapter implements Consumer<Object> {
    /**
     * Ids 0 to 18 have explicit cases and any other value reaches default, all with identical
     * bodies.
     */
    public final int actionId;
    /**
     * The wrapped function, whose return value accept ignores.
     */
    public final Function1<Object, Object> function;

    /**
     * Nothing checks function here, so a null is caught only when accept first runs.
     */
    public KotlinConsumerAdapter(int actionId, Function1<Object, Object> function) {
        this.actionId = actionId;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Each branch below performs the same two steps, so a new id needs no new case to work.
        switch (this.actionId) {
            case 0: {
                // checkNotNullParameter throws if function is null, so a missing function fails on
                // the first emitted value, not at construction.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // The result is discarded, so the function matters here only for its side effects.
                this.function.invoke(value);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            case 18: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
            // Reached for ids outside 0 to 18, including negative ones, with the same effect as
            // any listed case.
            default: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(value);
                return;
            }
        }
    }
}
