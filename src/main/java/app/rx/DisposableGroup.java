/*
 * Keeps a group of disposables so they can be torn down together. Additions, detaching and final
 * disposal each check the volatile disposed flag, then check it again inside a lock on this object
 * before touching resources. Once the group is disposed it stores nothing more, and add disposes
 * any newcomer at once. Failures thrown by members during teardown are collected and rethrown only
 * after every member has been tried.
 */
package app.rx;

import app.util.AppUtils;

import bb.a_2;

import errors.ExceptionUtils;

import ib.e_2;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds disposables: mode 0 keeps them in an open-addressing hash set, any other mode in a linked list.
 */
public final class DisposableGroup implements Disposable, a_2 {
    /**
     * Picks the container kept in resources: 0 selects the hashed key array and any other value a
     * LinkedList, and the choice is fixed at construction.
     */
    public final int mode;

    /**
     * Null until the first add and null again after dispose; it is read or replaced only while the
     * lock is held.
     */
    public Object resources;
    /**
     * Volatile so that the unlocked first check sees a dispose made on another thread; once set,
     * it is never cleared.
     */
    public volatile boolean disposed;

    public DisposableGroup(int mode) {
        this.mode = mode;
    }

    /**
     * Disposes each Disposable in the key array, passing over empty slots and any other object,
     * and keeps going past failures; a null set does nothing.
     */
    public static void disposeAll(e_2 set) {
        if (set == null) {
            return;
        }
        Object[] keys = set.d;
        ArrayList errors = null;
        for (Object key : keys) {
            if (key instanceof Disposable) {
                try {
                    ((Disposable) key).dispose();
                } catch (Throwable ex) {
                    AppUtils.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(ex);
                }
            }
        }
        // A single failure is rethrown through ExceptionUtils.wrapOrThrow, and several are thrown
        // together as one CompositeException.
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionUtils.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /** Removes the disposable without disposing it. */
    @Override
    public boolean a(Disposable disposable) {
        // List mode matches by equals and returns false when the group is disposed or has never
        // held an item.
        if (this.mode != 0) {
            if (disposable == null) {
                throw new NullPointerException("Disposable item is null");
            }
            if (!this.disposed) {
                synchronized (this) {
                    if (!this.disposed) {
                        Object list = this.resources;
                        if (list != null && ((List) list).remove(disposable)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        if (disposable == null) {
            throw new NullPointerException("disposables is null");
        }
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    e_2 set = (e_2) this.resources;
                    if (set != null) {
                        Object[] keys = set.d;
                        // set.a serves as the mask, so every probed index lies in 0..mask.
                        int mask = set.a;
                        // Scrambles the hash before masking; collisions probe the next slots.
                        int hashCode = disposable.hashCode() * (-1640531527);
                        int index = (hashCode ^ (hashCode >>> 16)) & mask;
                        Object current = keys[index];
                        if (current != null) {
                            if (current.equals(disposable)) {
                                // The match's index, the mask and the array go to set.b, and the
                                // disposable itself is not disposed.
                                set.b(index, mask, keys);
                                return true;
                            }
                            while (true) {
                                // Probing wraps around: with a mask of 15, index 15 moves to (15 +
                                // 1) & 15 = 0, and reaching an empty slot means the item is not
                                // held.
                                index = (index + 1) & mask;
                                current = keys[index];
                                if (current == null) {
                                    break;
                                }
                                if (current.equals(disposable)) {
                                    set.b(index, mask, keys);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Stores the item unless the group is already disposed; in that case it disposes the item at
     * once and returns false, so nothing added late outlives the group.
     */
    public boolean add(Disposable disposable) {
        if (this.mode != 0) {
            if (!this.disposed) {
                synchronized (this) {
                    if (!this.disposed) {
                        Object list = this.resources;
                        // The container is created lazily under the lock; a LinkedList keeps one
                        // entry per call, so adding the same item twice stores it twice.
                        if (list == null) {
                            list = new LinkedList();
                            this.resources = list;
                        }
                        ((List) list).add(disposable);
                        return true;
                    }
                }
            }
            disposable.dispose();
            return false;
        }
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    e_2 set = (e_2) this.resources;
                    if (set == null) {
                        set = new e_2<>();
                        this.resources = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    /** Removes the disposable and disposes it. */
    public boolean remove(Disposable disposable) {
        // Both modes share one path: the item is disposed only if a found and detached it,
        // otherwise it is left alone and false is returned.
        switch (this.mode) {
            case 0:
                if (a(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            default:
                if (a(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
        }
    }

    @Override // app.rx.Disposable
    public void dispose() {
        // The flag is set and resources detached inside the lock, but members are disposed only
        // after the lock is released; concurrent add calls then see disposed and dispose their own
        // argument.
        if (this.mode != 0) {
            if (this.disposed) {
                return;
            }
            List list;
            synchronized (this) {
                if (this.disposed) {
                    return;
                }
                this.disposed = true;
                list = (List) this.resources;
                this.resources = null;
            }
            if (list == null) {
                return;
            }
            ArrayList errors = null;
            for (Disposable disposable : (List<Disposable>) list) {
                try {
                    disposable.dispose();
                } catch (Throwable ex) {
                    AppUtils.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(ex);
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionUtils.wrapOrThrow((Throwable) errors.get(0));
                }
                throw new CompositeException(errors);
            }
            return;
        }
        // Set mode follows the same steps and hands the detached set to disposeAll, which does
        // nothing when no item was ever added.
        if (this.disposed) {
            return;
        }
        e_2 set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = (e_2) this.resources;
            this.resources = null;
        }
        disposeAll(set);
    }
}
