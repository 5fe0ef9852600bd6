package mode

/** The app's view mode store under the name SwitchModeLambda imports. */
typealias ViewModeStore = theme.ViewModeStore
