package swipe.api;

/**
 * An adapter whose rows' swipe layouts a {@link swipe.SwipeAdapterHelper} keeps track of (one row
 * open at a time).
 */
public interface DropCallback {
}
