/*
 * Names datasource.CommentRemoteSource as usecase.TaskChangeTracker; both are one type.
 */
package usecase

typealias TaskChangeTracker = datasource.CommentRemoteSource
