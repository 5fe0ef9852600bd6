/*
 * Lets package model refer to tasks.TaskDetails as TaskUiModel.
 */
package model

typealias TaskUiModel = tasks.TaskDetails
