package swipe.api;

/** An adapter with swipeable rows: where a row's swipe layout is, and the end of a row's drag. */
public interface DragCallback {

    /** The id of the swipe layout in each row. */
    default int getSwipeLayoutResourceId() {
        return ru.cylara.R.id.swipe;
    }

    /** A dragged row has been let go. */
    void onDrop();
}
