package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    // Layout variant; decides the concrete root type in getRoot().
    public final int type;
    public ContainerBinding(View containerView,View row1View,View row2View,int type) {
        this.type=type;
{this.container=containerView;this.row1=row1View;this.row2= row2View; }
    }
    /**
     * Type 1 returns container as a plain View. Every other type goes through getContainer and
     * throws ClassCastException unless container is a ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        switch(type){
            case 0: return getContainer();
            case 1: return container;
            case 2: return getContainer();
            default: return getContainer(); } }
    /**
     * The cast ignores type, so calling this on a type 1 binding also requires a ConstraintLayout.
     */
    public final ConstraintLayout getContainer() {
        switch(type ){
            case 0: return(ConstraintLayout)container;
            case 2: return(ConstraintLayout) container;
            default: return(ConstraintLayout) container; } }
public final View row2;
public final View row1;
    public final View container;
    /** The counter's text (CounterImageView stores it in row1). */
    public final View getChecklistCount() { return row1; }
    /** The error row's retry button (ErrorStateBinder stores it in row2). */
    public final View getThird() { return row2; }
}
