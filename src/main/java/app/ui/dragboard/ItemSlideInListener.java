/*
 * A layout listener that slides an item view horizontally from a reference view's left edge back
 * to its own position.
 */
package app.ui.dragboard;

import android.view.View;

import com.woxthebox.draglistview.BoardView;

public final class ItemSlideInListener implements View.OnLayoutChangeListener {
    public final BoardView boardView;
    public final View itemView;
    public final View referenceView;

    public ItemSlideInListener(BoardView boardView, View itemView, View referenceView) {
        this.boardView = boardView;
        this.itemView = itemView;
        this.referenceView = referenceView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregisters itself from boardView.q before doing anything else, so it acts only once if
        // it was added there.
        boardView.q.removeOnLayoutChangeListener(this);
        // For example, a reference left of 100, an item left of 400 and no prior translation give
        // -300, so the item starts at the reference and animates to 0 over 350 ms.
        itemView.setTranslationX(itemView.getTranslationX() + referenceView.getLeft() - itemView.getLeft());
        itemView.animate().translationX(0).setDuration(350).start();
    }
}
