package app.billing

/** The billing manager's implementation under the name its listeners use. */
typealias BillingManagerImpl = BillingWrapper
