package ui.viewmodels

import app.util2.CommonUtils
import data.model.ProjectColumnDTO
import sync.commands.ProjectColumnCommand

/** The change from this column to updatedColumn as a sync command. */
fun ProjectColumnDTO.toUpdateEvent(updatedColumn: ProjectColumnDTO): ProjectColumnCommand =
    CommonUtils.toUpdateEvent(this, updatedColumn)

@JvmName("columnUpdateEvent")
fun toUpdateEvent(column: ProjectColumnDTO, updatedColumn: ProjectColumnDTO): ProjectColumnCommand =
    CommonUtils.toUpdateEvent(column, updatedColumn)
