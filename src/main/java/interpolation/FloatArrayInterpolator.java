package interpolation;

import android.view.animation.Interpolator;

/**
 * Get {@link Interpolator} that's called with progress and should map it to float array element
 */
public abstract class FloatArrayInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(float[] arr) {
        values = arr;
        // Needs at least two values. With 5 values, step = 0.25.
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float progress) {
        // Progress outside (0, 1) maps to 0 or 1 without reading the array.
        return progress >= 1f ? 1f : progress <= 0f ? 0f : easeness(progress);
    }

    /**
     * Returns easing at {@code t}.
     * @param t Fraction of time in range (0, 1)
     */
    private float easeness(float t) {
        // With 5 values and t = 0.6, i = 2. min keeps i + 1 inside the array.
        int i = Math.min((int) ((values.length - 1) * t), values.length - 2);
        float start = values[i];
        return (values[i + 1] - start) * ((t - (i * step)) / step) + start;
    }
}
