package ui.viewmodels

import app.project.model.ProjectInfo

/** The names TrialInfoCoroutine reads on the premium state: a trial running now or one used up. */
val ProjectInfo.trialStarted: Boolean get() = hasTrial

/** The premium state's trial used up (see [trialStarted]). */
val ProjectInfo.trialEnded: Boolean get() = hadTrial

/** The premium page's address, which the dialog's "get premium" link opens (ClickDispatcher). */
val ProjectInfo.query: String get() = premiumUrl.orEmpty()
