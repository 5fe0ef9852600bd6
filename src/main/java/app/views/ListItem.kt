/*
 * Common list element; each implementation reports the layout resource that identifies its row.
 */
package app.views

interface ListItem {
    val layoutRes: Int
}
