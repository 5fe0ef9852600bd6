/*
 * Single-method callback that click handlers invoke to run an action.
 */
package app.items

interface ClickListener {
    fun onAction()
}
