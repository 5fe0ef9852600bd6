/*
 * A screen effect carrying a completeness result, null by default.
 */
package ui.viewmodels

import app.deeplink.CompletenessResult
import app.ui2.ScreenEffect

class ProfileHolder(val profile: CompletenessResult? = null) : ScreenEffect
