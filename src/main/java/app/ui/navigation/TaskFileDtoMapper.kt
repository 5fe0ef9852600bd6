package app.ui.navigation

import app.model.FileAttachment
import data.model.ProjectTaskFileDTO

/** A stored task file (ProjectTaskFile row) as the transfer object the file cleanup reads. */
fun FileAttachment.toTaskFileDto(): ProjectTaskFileDTO = toProjectTaskFileDto()!!
