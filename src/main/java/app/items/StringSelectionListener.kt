/*
 * Callback that receives a selected piece of text.
 */
package app.items

interface StringSelectionListener {
	fun onSelect(text : String)
}
