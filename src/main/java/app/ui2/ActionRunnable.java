package app.ui2;

/**
 * Every caseId runs action.d() once. The id only changes the string handed to bc.k_2.f, and any id
 * besides 0 and 1 takes the default.
 */
public final class ActionRunnable implements Runnable {
    public final int caseId;
    public final ac.a_2 action;

    public ActionRunnable(ac.a_2 action, int i) {
        this.caseId = i;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseId = this.caseId;
        ac.a_2 action = this.action;
        switch (caseId) {
            case 0:
                bc.k_2.f("$endAction", action);
                action.d();
                return;
            case 1:
                bc.k_2.f("$action", action);
                action.d();
                return;
            default:
                bc.k_2.f("$tmp0", action);
                action.d();
                return;
        }
    }
}
