package ru.cylara.core.domain.model

import app.project.model.ProjectInfo

/** The user's plan as the task editor reads it: the tariff the view model observes. */
typealias PremiumInfoDTO = ProjectInfo

/** Where the plan can be bought or managed. */
val PremiumInfoDTO.link: String?
    get() = premiumUrl

/** When the paid plan runs out (null: none); the editor's paid features work until then. */
val PremiumInfoDTO.deadlineState: Long?
    get() = expirationDate
