package ui.viewmodels

import app.ui2.BaseViewModel
import datasource.ShareRemoteSource
import usecase.AddTaskFileUseCase

/**
 * Exposes both dependencies as public vals and declares no behaviour of its own.
 */
class SettingsViewModel(
    val repository: AddTaskFileUseCase,
    val preferences: ShareRemoteSource
) : BaseViewModel()
