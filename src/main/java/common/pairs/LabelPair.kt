/*
 * Immutable holder of three strings, with data-class equality and copy.
 */
package common.pairs

data class LabelPair(val first: String, val second: String, val third: String)
