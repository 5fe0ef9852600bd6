package app.livedata;

import ac.a_2;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final a_2 action;

    public ActionRunnable(a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        int i = this.kind;
        a_2 action = this.action;
        // Both kinds call d(), so the value of kind does not change the result.
        switch (i) {
            case 0:
                action.d();
                break;
            default:
                action.d();
                break;
        }
    }
}
