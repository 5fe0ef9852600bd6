package projectscreen

import kotlinx.coroutines.flow.Flow
import app.ui2.ScreenEffect
import ui.viewmodels.ProjectFilterViewModel

/** The filter view model's effects, as the project screen collects them. */
val ProjectFilterViewModel.effects: Flow<ScreenEffect> get() = events
