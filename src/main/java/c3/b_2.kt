package c3

import y2.h_2

interface b_2 {

    /**
     * Implementations decide how the given result is delivered to the target.
     */
    fun a(target: c_2, result: h_2)
}
