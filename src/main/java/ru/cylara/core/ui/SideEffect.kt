package ru.cylara.core.ui

/** The screens' one-off effects under the name the project-view handlers use. */
typealias SideEffect = app.ui2.ScreenEffect
