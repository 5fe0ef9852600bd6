package app.db.flow

/** The stored premium state (PremiumInfo table) that PremiumInfoFlow converts. */
typealias PremiumInfo = app.model.SubscriptionPlan
