/*
 * Forwards changes to a wrapped observer only while the owner's pending flag is set.
 */
package app.livedata;

import androidx.lifecycle.Observer;

public final class SingleEventObserver implements Observer {
    public final ViewModelHolder owner;
    public final Observer observer;

    public SingleEventObserver(ViewModelHolder owner, Observer observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        // Delivers the value only once per pending event.
        if (owner.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
