/*
 * Lets the domain package use usecases.DownloadFileUseCase under this name.
 */
package domain

typealias DownloadFileUseCase = usecases.DownloadFileUseCase
