package app.billing

/** Runs a billing callback's action (the shared ActionRunnable). */
typealias BillingActionRunnable = app.livedata.ActionRunnable
