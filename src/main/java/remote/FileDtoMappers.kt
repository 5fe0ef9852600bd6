package remote

import app.files.FileDto
import app.files.FileMapper
import data.model.ProjectTaskFileDTO

/** The uploaded file as the task's file record, pointing at the local copy it came from. */
fun FileDto.toOpenedFile(localUrl: String): ProjectTaskFileDTO = FileMapper.toFileModel(this, localUrl)
