/*
 * Holds a position as an offset together with a line and a column.
 */
package tasks

class Cursor2(
    val offset: Long,
    val line: Int,
    val column: Int,
)
