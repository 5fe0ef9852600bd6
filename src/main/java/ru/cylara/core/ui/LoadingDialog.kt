package ru.cylara.core.ui

/** The spinner shown while the task editor uploads a file: app.ui2's ProgressDialog. */
typealias LoadingDialog = app.ui2.ProgressDialog
