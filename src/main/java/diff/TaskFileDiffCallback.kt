package diff

/** The task editor's attachment list diff: task file rows by fileId, one add-file row. */
typealias TaskFileDiffCallback = app.push.diff.MemberDiffCallback
