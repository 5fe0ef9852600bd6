package navigation

/** Passes only text that is not blank, under the name the project details screen imports. */
typealias NotBlankPredicate = app.ui.navigation.NotBlankPredicate
