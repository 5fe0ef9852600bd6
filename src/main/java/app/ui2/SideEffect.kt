package app.ui2

/** A screen's one-off effect under the name the screen listeners (ProjectSideEffectHandler) import. */
typealias SideEffect = ScreenEffect
