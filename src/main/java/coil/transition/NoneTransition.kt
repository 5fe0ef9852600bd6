/*
 * Applies a result to the target with no transition: a k_2 goes to e, an e_2 to g, and any other
 * result does nothing.
 */
package coil.transition

import coil.transition.b_2
import coil.transition.c_2
import y2.e_2
import y2.h_2
import y2.k_2

object NoneTransition : b_2 {

    override fun a(target: c_2, result: h_2) {
        when (result) {
            is k_2 -> target.e(result.a)
            is e_2 -> target.g(result.a())
        }
    }

    override fun toString() = "coil.transition.NoneTransition"
}
