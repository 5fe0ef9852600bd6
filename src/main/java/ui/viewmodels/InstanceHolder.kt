/*
 * Declares a singleton object that can be used wherever a ScreenEffect is expected.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

object InstanceHolder : ScreenEffect
