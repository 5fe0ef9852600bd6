/*
 * A screen effect with no data, shared as one object.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

object NoOp : ScreenEffect
