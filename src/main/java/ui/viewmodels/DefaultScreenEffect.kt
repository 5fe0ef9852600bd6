/*
 * Stateless singleton screen effect for places that need an effect value.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

object DefaultScreenEffect : ScreenEffect
