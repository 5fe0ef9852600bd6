/*
 * Holds a ConstraintLayout root with a ChipGroup, two Chips, a RecyclerView and a nested
 * EmptyStateBinding; getRoot returns the root layout.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ui.binding.EmptyStateBinding;
import androidx.viewbinding.ViewBinding;

public final class ChipsRecyclerBinding implements ViewBinding {
    public final ChipGroup chipGroup;
    public final Chip firstChip;
    /**
     * This is a binding object, not a view; the views it holds are reached through its own fields.
     */
    public final EmptyStateBinding listSection;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final Chip secondChip;

    /**
     * firstChip and secondChip share a type, so passing them in the wrong order compiles and swaps
     * them.
     */
    public ChipsRecyclerBinding(ConstraintLayout rootView, ChipGroup chipGroup, Chip firstChip, Chip secondChip, EmptyStateBinding listSection, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.firstChip = firstChip;
        this.secondChip = secondChip;
        this.listSection = listSection;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
