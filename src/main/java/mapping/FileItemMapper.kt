package mapping

/** Turns an uploaded file into the task's file record. */
typealias FileItemMapper = app.files.FileMapper
