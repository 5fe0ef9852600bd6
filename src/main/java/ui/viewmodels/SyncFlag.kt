/*
 * A ScreenEffect that carries one boolean, enabled, and nothing else.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

class SyncFlag(
    val enabled: Boolean,
) : ScreenEffect
