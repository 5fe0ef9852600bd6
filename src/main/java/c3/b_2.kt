/*
 * Declares a single method a, taking a TransitionTarget and an ImageResult.
 */
package c3

import coil.request.ImageResult
import coil.transition.TransitionTarget

interface b_2 {

    fun a(target: TransitionTarget, result: ImageResult)
}
