/*
 * A stateless singleton ScreenEffect with no members of its own.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

internal object EmptyDefaultHolder : ScreenEffect
