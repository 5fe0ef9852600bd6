package ru.cylara.ui.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.cylara.core.domain.model.PremiumInfoDTO
import ui.viewmodels.EditTaskViewModel

// The task editor observes the view model's states by these names.

/** Edit mode: set while the name or description has unsaved changes, cleared on save. */
val EditTaskViewModel.ownerState: MutableLiveData<Boolean>
    get() = isLoading

/** The user's plan, which decides the paid features (checklist, repeat rule). */
val EditTaskViewModel.projectState: LiveData<PremiumInfoDTO>
    get() = openedFile

/** Whether an attachment is being uploaded. */
val EditTaskViewModel.UploadState.isUploadingDocuments: Boolean
    get() = isLoading
