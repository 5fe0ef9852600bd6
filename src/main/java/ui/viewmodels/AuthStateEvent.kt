/*
 * Screen effect that carries a ProjectListState to whoever collects effects.
 */
package ui.viewmodels

import app.ui2.ScreenEffect

class AuthStateEvent(val authState: ProjectListState) : ScreenEffect
