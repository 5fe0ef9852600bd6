/*
 * measure copies a widget's P entries and its l() and i() values into one reused MeasureState,
 * lets the target fill the result, then writes measured size and baseline back. resizeAndLayout
 * resizes a layout with Y and Z zeroed, restores them, then calls G on the container. Sharing the
 * state means a nested measure would overwrite fields the outer call still reads.
 */
package solver.measure;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class Measurer {
	public final t.e_2 container;
	public final ArrayList<t.d> widgets = new ArrayList<>();
	public final Measurer.MeasureState state = new Measurer.MeasureState();

	public Measurer(t.e_2 container) {
		this.container = container;
	}

	// Fills the shared state from the widget, lets the target measure it and applies the result back.
	public final boolean measure(Measurer.MeasureTarget target, t.d widget, int layoutPass) {
		int horizontal = widget.P[0];
		boolean hasBaseline = true;
		Measurer.MeasureState state = this.state;
		state.horizontalBehaviour = horizontal;
		state.verticalBehaviour = widget.P[1];
		state.width = widget.l();
		state.height = widget.i();
		state.needsMeasure = false;
		state.layoutPass = layoutPass;
		// Behaviour 3 with T above zero and the matching o entry at 4 becomes 1 before the target
		// sees it; P = {3, 2}, T = 1.5, o[0] = 4 gives horizontal 1, vertical 2.
		horizontal = state.horizontalBehaviour;
		horizontal = horizontal == 3 ? 1 : 0;
		int vertical = state.verticalBehaviour == 3 ? 1 : 0;
		boolean horizontalRatio;
		if (horizontal != 0 && widget.T > 0.0F) {
			horizontalRatio = true;
		} else {
			horizontalRatio = false;
		}

		boolean verticalRatio;
		if (vertical != 0 && widget.T > 0.0F) {
			verticalRatio = true;
		} else {
			verticalRatio = false;
		}

		if (horizontalRatio && widget.o[0] == 4) {
			state.horizontalBehaviour = 1;
		}

		if (verticalRatio && widget.o[1] == 4) {
			state.verticalBehaviour = 1;
		}

		((ConstraintLayout.b_2)target).b(widget, state);
		widget.D(state.measuredWidth);
		widget.A(state.measuredHeight);
		widget.z = state.wrapContent;
		widget.z = (widget.X = state.baseline) > 0 ? hasBaseline : false;
		// needsMeasure, reset to false above, now holds whatever the target set.
		state.layoutPass = 0;
		return state.needsMeasure;
	}

	public final void resizeAndLayout(t.e_2 layout, int width, int height) {
		// Y and Z are zeroed around D and A, then restored with negatives clamped: a saved Y of -5
		// returns as 0, 12 as 12.
		int previousY = layout.Y;
		int previousZ = layout.Z;
		layout.Y = 0;
		layout.Z = 0;
		layout.D(width);
		layout.A(height);
		if (previousY < 0) {
			layout.Y = 0;
		} else {
			layout.Y = previousY;
		}

		if (previousZ < 0) {
			layout.Z = 0;
		} else {
			layout.Z = previousZ;
		}

		this.container.G();
	}

	public static final class MeasureState {
		public int horizontalBehaviour;
		public int verticalBehaviour;
		public int width;
		public int height;
		public int measuredWidth;
		public int measuredHeight;
		public int baseline;
		public boolean wrapContent;
		public boolean needsMeasure;
		public int layoutPass;
	}

	/**
	 * Declares no methods; measure casts its target to ConstraintLayout.b_2, so any other type
	 * throws ClassCastException.
	 */
	public interface MeasureTarget {
	}
}
