/*
 * Wraps a no-argument function as a Runnable, calling it once per run. The case number changes
 * only the label used by the null check.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final int caseId;
    public final Function0 action;

    public ActionRunnable(Function0 action, int i) {
        this.caseId = i;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseId = this.caseId;
        Function0 action = this.action;
        // All three branches behave the same. They differ only in the name shown in the exception
        // message if action is null; default covers every value other than 0 and 1.
        switch (caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(action, "$endAction");
                action.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                return;
        }
    }
}
