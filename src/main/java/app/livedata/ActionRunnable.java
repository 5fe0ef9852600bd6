/*
 * Adapts a Kotlin no-argument function to Runnable: run invokes the stored action and discards its
 * result, and kind 0 and every other kind take the same path.
 */
package app.livedata;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Function0 action;

    public ActionRunnable(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Function0 action = this.action;
        switch (i) {
            case 0:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
    }
}
