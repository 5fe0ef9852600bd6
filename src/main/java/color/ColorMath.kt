package color

/**
 * The colour-science constants ViewingConditions is made from (CAM16, as Material's colour
 * utilities define them): the D65 white point, the XYZ to CAM16 RGB matrix and the luminance of a
 * mid-grey background.
 */
object ColorMath {

    /** The D65 white point in XYZ, Y scaled to 100. */
    @JvmField
    val whitePoint: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

    /** XYZ to the cone responses of CAM16. */
    @JvmField
    val conversionMatrix: Array<FloatArray> = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
    )

    /** The Y (relative luminance, 0 to 100) of a background of L* 50. */
    @JvmStatic
    fun backgroundLuminance(): Float = yFromLstar(50.0f)

    /** L* (0 to 100) to Y (0 to 100): the CIE lightness function inverted. */
    private fun yFromLstar(lstar: Float): Float {
        val ke = 8.0f
        return if (lstar > ke) {
            Math.pow((lstar + 16.0) / 116.0, 3.0).toFloat() * 100.0f
        } else {
            lstar / (24389.0f / 27.0f) * 100.0f
        }
    }
}
