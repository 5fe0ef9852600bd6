/*
 * Computes one fixed set of color-adaptation parameters in a static initializer and exposes them
 * as DEFAULT, using the white point, background luminance and 3x3 conversion matrix from
 * ColorMath. The white point is mapped through the matrix into three channel whites, which feed
 * the per-channel factors and the adapted responses. The background-to-white luminance ratio feeds
 * the induction and exponent values. The constructor only stores values, so other instances carry
 * no such derivation.
 */
package app.tasks;

import color.ColorMath;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float achromaticResponse;
    public final float backgroundRatio;
    public final float brightnessInduction;
    public final float chromaticInduction;
    public final float discount;
    public final float flRoot;
    public final float lightnessFactor;
    public final float nonlinearity;
    public final float[] rgbFactors;
    public final float surroundFactor;

    /* Default conditions, derived from the shared white point and conversion matrix. */
    static {
        float[] whitePoint = ColorMath.whitePoint;
        float adaptingLuminance = (float) (ColorMath.backgroundLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorMath.conversionMatrix;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = matrix[0];
        // Each channel white is the dot product of one matrix row with the white point.
        float redWhite = row0[2] * whiteZ + (row0[1] * whiteY + row0[0] * whiteX);
        float[] row1 = matrix[1];
        float greenWhite = row1[2] * whiteZ + (row1[1] * whiteY + row1[0] * whiteX);
        float[] row2 = matrix[2];
        float blueWhite = whiteZ * row2[2] + (whiteY * row2[1] + whiteX * row2[0]);
        float surroundOffset;
        float surroundBase;
        // The condition compares two constants and holds, so the first pair is used and surround
        // is about 0.69.
        if (1.0f >= 0.9d) {
            surroundOffset = 0.100000046f;
            surroundBase = 0.59f;
        } else {
            surroundOffset = 0.12999998f;
            surroundBase = 0.525f;
        }
        float surround = surroundOffset + surroundBase;
        // With adaptingLuminance 0 this gives 1 - exp(-42/92) * 0.2778, about 0.82; the clamp
        // below keeps degree within 0 to 1.
        float degree = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        if (degree > 1.0d) {
            degree = 1.0f;
        } else if (degree < 0.0d) {
            degree = 0.0f;
        }
        // A channel whose white is 100 gets a factor of exactly 1, whatever the degree.
        float[] factors = {
                100.0f / redWhite * degree + 1.0f - degree,
                100.0f / greenWhite * degree + 1.0f - degree,
                100.0f / blueWhite * degree + 1.0f - degree};
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4Inverse = 1.0f - k4;
        // With adaptingLuminance 1, k is 1/6, k4 about 0.00077 and lightness about 0.17; at 0, k4
        // is 1 and lightness is 0.
        float lightness = 0.1f * k4Inverse * k4Inverse * (float) Math.cbrt(adaptingLuminance * 5.0d) + k4 * adaptingLuminance;
        float ratio = ColorMath.backgroundLuminance() / whitePoint[1];
        double ratioValue = ratio;
        float exponent = (float) Math.sqrt(ratioValue) + 1.48f;
        // With ratio 0.2, exponent is about 1.93 and induction about 1.00, since 0.2^0.2 is about
        // 0.725.
        float induction = 0.725f / (float) Math.pow(ratioValue, 0.2d);
        float[] adapted = new float[3];
        adapted[0] = (float) Math.pow(factors[0] * lightness * redWhite / 100.0d, 0.42d);
        adapted[1] = (float) Math.pow(factors[1] * lightness * greenWhite / 100.0d, 0.42d);
        float adaptedBlue = (float) Math.pow(factors[2] * lightness * blueWhite / 100.0d, 0.42d);
        adapted[2] = adaptedBlue;
        float adaptedRed = adapted[0];
        float adaptedGreen = adapted[1];
        // The achromatic response weights the three compressed channels 2 : 1 : 0.05 and scales by
        // induction, which is also passed for both induction fields; discount is 1 and flRoot is
        // the fourth root of lightness.
        DEFAULT = new ViewingConditions(ratio,
                (400.0f * adaptedBlue / (adaptedBlue + 27.13f) * 0.05f
                + (adaptedRed * 400.0f / (adaptedRed + 27.13f) * 2.0f + adaptedGreen * 400.0f / (adaptedGreen + 27.13f))) * induction, induction, induction, surround, 1.0f,
                factors, lightness, (float) Math.pow(lightness, 0.25d), exponent);
    }

    public ViewingConditions(float backgroundRatio, float achromaticResponse, float brightnessInduction, float chromaticInduction, float surroundFactor, float discount, float[] rgbFactors, float lightnessFactor, float flRoot, float nonlinearity) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.discount = discount;
        // The array is kept by reference, so later changes to the passed array show through this
        // instance.
        this.rgbFactors = rgbFactors;
        this.lightnessFactor = lightnessFactor;
        this.flRoot = flRoot;
        this.nonlinearity = nonlinearity;
        this.surroundFactor = surroundFactor;
    }
}
