/*
 * Supplies the left inset that DividerDecoration adds before drawing an item's divider.
 */
package decoration

interface Indentable {

    val indent: Float
}
