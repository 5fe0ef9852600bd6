/*
 * Callback that receives the adapter position of the row that was selected.
 */
package app.items

interface ItemSelectionListener {
    fun onItemSelected(position: Int)
}
