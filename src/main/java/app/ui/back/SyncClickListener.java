/*
 * Handles clicks on a view of the initial-sync screen by casting the fragment's U() result to
 * SyncTrigger and calling trigger(). clickKind is stored per listener, but both switch arms run
 * the same two steps, so every value produces the same effect.
 */
package app.ui.back;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

import app.livedata.SyncTrigger;

import ru.cylara.sync.impl.ui.fragments.InitialSyncFragment;

public final class SyncClickListener implements View.OnClickListener {
    public final int clickKind;
    public final InitialSyncFragment fragment;

    /**
     * The listener keeps a reference to the fragment for as long as the view holds the listener.
     */
    public SyncClickListener(InitialSyncFragment initialSyncFragment, int i) {
        this.clickKind = i;
        this.fragment = initialSyncFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickKind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                KProperty<Object>[] kPropertyArr = InitialSyncFragment.bindingDelegates;
                // If U() returns something other than a SyncTrigger, the cast on the next line
                // throws ClassCastException during the click.
                bc.k_2.f("this$0", fragment);
                ((SyncTrigger) fragment.U()).trigger();
                return;
            default:
                KProperty<Object>[] kPropertyArr2 = InitialSyncFragment.bindingDelegates;
                // Same cast and trigger() call as case 0.
                bc.k_2.f("this$0", fragment);
                ((SyncTrigger) fragment.U()).trigger();
                return;
        }
    }
}
