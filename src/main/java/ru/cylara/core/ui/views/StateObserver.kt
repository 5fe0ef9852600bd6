package ru.cylara.core.ui.views

/** What PremiumInfoView's button runs instead of opening the premium page. */
typealias StateObserver = () -> Unit
